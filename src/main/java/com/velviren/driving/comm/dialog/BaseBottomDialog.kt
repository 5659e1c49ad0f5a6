/*
 * Base for bottom-anchored dialogs that inflate their ViewBinding without per-subclass code. The
 * constructor reads the concrete binding class from the subclass's generic superclass and caches
 * its static inflate method. onCreateView invokes that method, and onViewCreated then calls
 * initViews, where subclasses can use binding.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.velviren.driving.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBottomDialog<VB : ViewBinding> : BaseDialogFragment() {

    private var _binding: VB? = null
    private lateinit var inflateMethod: Method

    /**
     * Requires the concrete subclass to extend BaseBottomDialog<SomeBinding> directly. Otherwise
     * the cast or lookup fails, the error is ignored, and inflateMethod stays unset, so
     * onCreateView throws.
     */
    init {
        try {
            // 获取泛型VB
            val type = javaClass.genericSuperclass
            val vbClass = (type as ParameterizedType).actualTypeArguments.first() as Class<*>
            // 预先获取 inflate(LayoutInflater, ViewGroup?, Boolean) 静态方法
            inflateMethod = vbClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: Exception) {
            // 忽略解析失败
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The method is static, so the receiver is null; false keeps the root detached so the
        // dialog can attach it.
        _binding = inflateMethod.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    abstract fun initViews()

    /**
     * Usable only after onCreateView; any earlier access throws IllegalStateException.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("ViewBinding is not initialized.")
}
