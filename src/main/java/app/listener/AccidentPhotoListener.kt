/*
 * Hands chosen photo media and nullable accident details back to a caller; lambdas can implement
 * it.
 */
package app.listener

import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.luck.picture.lib.entity.LocalMedia

/**
 * 事故照片选择结果回调
 */
fun interface AccidentPhotoListener {
    fun onAccidentPhotosChosen(
        list: ArrayList<LocalMedia>,
        info: AccidentEntity?,
    )
}
