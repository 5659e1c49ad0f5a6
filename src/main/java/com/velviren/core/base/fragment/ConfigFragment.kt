/*
 * Lets the user choose a server address and port, either typed into two fields or tapped from a
 * list of earlier entries. initViews restores that list from a JSON array kept in local storage.
 * addConfig appends any new pair, rewrites the array, and stores the chosen entry as JSON under
 * storageKey. The adapter reads the shared items list directly, so every change to it is followed
 * by notifyDataSetChanged.
 */
package com.velviren.core.base.fragment

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.velviren.core.base.BaseFragment

import com.velviren.driving.R
import shared.core.app.base.config.ConfigEntry
import shared.core.app.util.ToastUtil
import shared.lib.strings.EncodedStrings
import shared.storage.local.prefs.kv.store.StorageManager

class ConfigFragment : BaseFragment(R.layout.fragment_config) {

    /**
     * Key under which addConfig saves the chosen entry; it is public, so callers can replace it
     * before use.
     */
    var storageKey: String = EncodedStrings.decode("")

    override fun onInitData() {

    }

    private lateinit var ipEditText: AppCompatEditText
    private lateinit var portEditText: AppCompatEditText
    private lateinit var recyclerView: RecyclerView

    private lateinit var sureButton: AppCompatButton

    /**
     * Backs both the adapter and the stored JSON array; addConfig skips pairs that are already
     * present.
     */
    private val items = ArrayList<ConfigEntry>()

    /**
     * Built lazily on first access, which happens in initViews.
     */
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> by lazy {
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return items.size
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val itemView = layoutInflater.inflate(R.layout.item_text, parent, false)
                val viewHolder = object : RecyclerView.ViewHolder(itemView) {}
                // The position is read at click time rather than bind time, so it still points at
                // the right entry after the list changes.
                itemView.setOnClickListener {
                    val item = items[viewHolder.adapterPosition]
                    addConfig(item)
                }
                return viewHolder
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val itemView = holder.itemView
                val textView = itemView.findViewById<AppCompatTextView>(R.id.item_tv)
                val portView = itemView.findViewById<AppCompatTextView>(R.id.port)
                val item = items[position]
                textView.text = item.ip
                portView.text = item.port
            }
        }
    }

    private fun onSureClick(view: View) {
        val ipStr = ipEditText.text.toString()
        val portStr = portEditText.text.toString()
        // Both fields only need to be non-empty; each failure shows a toast and returns without
        // saving anything.
        if (ipStr.isEmpty()) {
            ToastUtil.showToast(this, EncodedStrings.decode(""))
            return
        }
        if (portStr.isEmpty()) {
            ToastUtil.showToast(this, EncodedStrings.decode(""))
            return
        }
        addConfig(ConfigEntry(ipStr, portStr))
    }

    override fun initViews(view: View) {
        ipEditText = view.findViewById(R.id.ip_edit)
        recyclerView = view.findViewById(R.id.recycler)
        sureButton = view.findViewById(R.id.sure_bt)
        portEditText = view.findViewById(R.id.port_edit)

        sureButton.setOnClickListener { onSureClick(it) }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        val tmpIps = StorageManager.getDefault().getString(EncodedStrings.decode(""), "")
        // A null or empty stored value skips parsing, leaving the list empty.
        if (tmpIps?.isNotEmpty() == true) {
            val fromJson: List<ConfigEntry> = Gson().fromJson(tmpIps, object:TypeToken<List<ConfigEntry>>(){}.type)
            items.addAll(fromJson)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 将要配置的ip和端口加入到集合，并更新本地缓存
     */
    fun addConfig(config: ConfigEntry) {
        ToastUtil.showToast(this, EncodedStrings.decode(""))

        // Matches on ip and port together, so the same ip with a different port is added as a new
        // entry.
        if (items.find { entry -> entry.ip == config.ip && entry.port == config.port } == null) {
            items.add(config)
            val toJson: String? = Gson().toJson( items )
            StorageManager.getDefault().putString(EncodedStrings.decode(""), toJson)
        }
        // The chosen entry is written on every call, even when it was already listed.
        StorageManager.getDefault().putString(storageKey, Gson().toJson(config))

        adapter.notifyDataSetChanged()
    }

}
