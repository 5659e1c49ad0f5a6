/*
 * Inflates a form with four text inputs and keeps a cached string for each, so that a caller
 * always receives all four values together. bindInfo stores the caller's callback, fills the cache
 * and the inputs from a CertificateInfo, and then reports the values. After that, every edit in
 * et1 to et4 updates its cached string through a TextWatcher and reports all four values again.
 * Until bindInfo has run, no callback is held, so edits only update the cached strings.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.velviren.driving.databinding.LayoutLicenseInsureBinding

class LinenceCommercialView @JvmOverloads constructor(context: Context, attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    /**
     * Cached input values start empty and are replaced by bindInfo and by each text change, so the
     * callback gets every value even when only one input changed.
     */
    private var vehicleDamage = ""
    private  var thirdLiability = ""
    private  var seatDriver = ""
    private var seatPassenger = ""
    /**
     * Receives values in the order vehicleDamage, thirdLiability, seatDriver, seatPassenger.
     */
    private var changeListener:((String,String,String,String)->Unit)?=null
    private lateinit var binding: LayoutLicenseInsureBinding
    init {
        // The binding must exist before addTextWatchers runs, because the watchers attach to its
        // inputs; passing this with true adds the inflated layout as this view's children.
        binding = LayoutLicenseInsureBinding.inflate(LayoutInflater.from(context),this,true)
        onInit()
        addTextWatchers()
    }

    fun onInit(){

    }

    /**
     * A null info sets every cached value to an empty string. The callback and all cached values
     * are set before any setText, so reports fired by the watchers while the inputs are being
     * filled already carry the values from info; the final invokeListener reports once more after
     * all four are set.
     */
    fun bindInfo(info: CertificateInfo?, listener: (String, String, String, String) -> Unit){
        changeListener = listener
        vehicleDamage = info?.vehicleDamage ?: ""
        thirdLiability = info?.thirdLiability ?: ""
        seatDriver = info?.seatDriver ?: ""
        seatPassenger = info?.thirdLiability ?: ""
        binding.et1?.setText(info?.vehicleDamage)
        binding.et2?.setText(info?.thirdLiability)
        binding.et3?.setText(info?.seatDriver)
        binding.et4?.setText(info?.thirdLiability)
        invokeListener()
    }

    /**
     * Each of the four watchers acts only in afterTextChanged: it copies its input's full text
     * into the matching cached string and reports all four values.
     */
    private fun addTextWatchers() {
        binding.et1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs after every change, including changes made by setText in bindInfo; a null
            // Editable is stored as an empty string.
            override fun afterTextChanged(s: Editable?) {
                vehicleDamage = s?.toString().orEmpty()
                invokeListener()
            }
        })
        binding.et2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                thirdLiability = s?.toString().orEmpty()
                invokeListener()
            }
        })
        binding.et3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                seatDriver = s?.toString().orEmpty()
                invokeListener()
            }
        })
        binding.et4?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                seatPassenger = s?.toString().orEmpty()
                invokeListener()
            }
        })
    }
    /**
     * Does nothing until bindInfo has stored a callback.
     */
    private fun invokeListener(){
        changeListener?.invoke(vehicleDamage,thirdLiability,seatDriver,seatPassenger)
    }
}
