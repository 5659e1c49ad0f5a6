/*
 * Reports a nullable media selection, then a committed non-null list whose entries may be null.
 */
package app.listener

import com.luck.picture.lib.entity.LocalMedia

/**
 * 媒体选择器回调
 *
 */
interface MediaSelectListener {

    fun onMediaSelected(list: ArrayList<LocalMedia?>?)
    fun onMediaCommitted(list: ArrayList<LocalMedia?>)
}
