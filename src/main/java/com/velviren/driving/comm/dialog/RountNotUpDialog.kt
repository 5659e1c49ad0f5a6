/*
 * Shows a full-screen dialog listing SaveNotUpModel items and lets a coroutine suspend until the
 * user picks one or closes it. show stores the continuation and the list, then displays the
 * fragment. onViewCreated binds the list to the RecyclerView through the adapter. An item click
 * resumes with the holder's adapter position, and the close icon resumes with -1. Both paths clear
 * mListener before dismissing, so neither resumes the continuation a second time.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velviren.core.base.BaseDialogFragment
import com.velviren.driving.R
import com.velviren.driving.adapter.DialogNotUpAdapter
import com.velviren.driving.adapter.DialogNotUpHolder
import com.velviren.driving.viewmodel.SaveNotUpModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RountNotUpDialog : BaseDialogFragment(),View.OnClickListener {

    companion object {

        /**
         * Builds a fresh dialog for each call, so each continuation belongs to its own instance.
         */
        suspend fun showAndAwait(
            manager: FragmentManager,
            tag: String = "CommonDialog", notUpList:ArrayList<SaveNotUpModel>
        ): Int = RountNotUpDialog().show(manager, tag, notUpList)
    }

    // 恢复协程的监听器
    private var mListener: Continuation<Int>? = null
    private var mRecyclerView :RecyclerView?=null
    private var mCloseDialog:ImageView?=null
    private var mNotUpList:ArrayList<SaveNotUpModel> = arrayListOf()
    /**
     * Lazy, so the adapter is first built in onViewCreated, after show has assigned mNotUpList.
     * Built earlier, it would hold the empty default list.
     */
    private val mAdapter:DialogNotUpAdapter by lazy {
        object :DialogNotUpAdapter(mNotUpList){
            override fun onItemClick(holder: DialogNotUpHolder) {
                mListener?.resume(holder.bindingAdapterPosition)
                // Cleared right away, because resuming the same continuation twice throws
                // IllegalStateException.
                mListener = null
                dismissAllowingStateLoss()

            }
        }
    }

    // 挂起协程，返回点击的位置或 -1
    suspend fun show(manager: FragmentManager, tag: String = "CommonDialog", notUpList:ArrayList<SaveNotUpModel>): Int =
        suspendCoroutine { cont ->
            mListener = cont
            // Assigned before show(manager, tag) so the list is in place when the views are
            // created.
            mNotUpList= notUpList
            show(manager, tag)
        }


    /**
     * 确定dialog大小的
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //设置宽高为全屏、居中显示。
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // This call comes after setCanceledOnTouchOutside and leaves the dialog non-cancelable.
        // The item click and the close icon are the paths that resume the waiting caller.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close_dialog -> {
                mListener?.resume(-1)// 关闭时返回 -1
                mListener = null
                dismissAllowingStateLoss()
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rount_not_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ids come from dialog_rount_not_up.
        mRecyclerView=view.findViewById(R.id.rv_rounte_not_up)
        mCloseDialog=view.findViewById(R.id.iv_close_dialog)
        mCloseDialog!!.setOnClickListener(this)
        mRecyclerView!!.layoutManager= LinearLayoutManager(requireContext())
        mRecyclerView!!.adapter=mAdapter

    }



}
