package com.velviren.driving.sgc.activities.use

import android.view.LayoutInflater
import com.velviren.driving.databinding.ActivityLongResentUseCarBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivityLongResentUseCarBinding.inflate(LayoutInflater), arity 1; the
 * signature string must match that method's JVM descriptor.
 */
internal object BindingInflater : FunctionReferenceImpl(1, ActivityLongResentUseCarBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/velviren/driving/databinding/ActivityLongResentUseCarBinding;", 0),
    Function1<LayoutInflater, ActivityLongResentUseCarBinding> {
    override fun invoke(p1: LayoutInflater): ActivityLongResentUseCarBinding {
        return ActivityLongResentUseCarBinding.inflate(p1)
    }
}
