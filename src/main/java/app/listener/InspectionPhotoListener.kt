/*
 * Reports photos added for a possibly null inspection group and child, plus a separate signal when
 * photos are cleared.
 */
package app.listener

import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.luck.picture.lib.entity.LocalMedia

/**
 * 巡检图片结果回调
 */
interface InspectionPhotoListener {

    fun onPhotosAdded(
        list: ArrayList<LocalMedia>,
        item: InspectionGroup?,
        type: InspectionChild?
    )

    fun onCleared()
}
