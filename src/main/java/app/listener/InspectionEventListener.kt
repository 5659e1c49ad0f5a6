/*
 * Receives inspection editing events: added photos, remark edits, group selection and removal,
 * child removal and checking, and photo results. Only onPhotosAdded and onPhotoResult are
 * abstract; the others default to empty bodies, so an implementer overrides just the events it
 * needs.
 */
package app.listener

import android.text.Editable
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.luck.picture.lib.entity.LocalMedia

/**
 * 巡检事件相关回调
 */
interface InspectionEventListener {

    fun onPhotosAdded(list: ArrayList<LocalMedia>, item: InspectionGroup?, type: InspectionChild?)

    fun onRemarkChanged(item: InspectionGroup, type: InspectionChild, text: Editable?) {}

    fun onGroupSelected(item: InspectionGroup, selected: Int) {}

    fun onGroupRemoved(item: InspectionGroup) {}

    fun onChildRemoved(item: InspectionGroup, type: InspectionChild) {}

    fun onPhotoResult(result: Int, item: InspectionGroup?, type: InspectionChild?, list: ArrayList<LocalMedia>?)

    fun onChildChecked(item: InspectionGroup, type: InspectionChild) {}
}
