/*
 * Forwards media picked for an accident row to AccidentActivity.uploadPhotos, which uploads their
 * compressed image paths.
 */
package com.velviren.driving.activity

import callback.MediaSelectListener
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.luck.picture.lib.entity.LocalMedia

class MediaSelectCallback(val activity: AccidentActivity) : MediaSelectListener {
    override fun onMediaSelected(result: ArrayList<LocalMedia>, accidentEntity: AccidentEntity?) {
        activity.uploadPhotos(result, accidentEntity)
    }
}
