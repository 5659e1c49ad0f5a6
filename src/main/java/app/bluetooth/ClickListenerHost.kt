/*
 * Lets an implementing type register itself, or any listener passed in, as the click listener for
 * views given directly or looked up by id through its own findViewById. bindViews and bindIds both
 * pass this as the listener, and the setClickListener methods skip null views and ids that resolve
 * to null. onClick ignores every click by default, so implementers override it to react.
 */
package app.bluetooth

import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.IdRes

interface ClickListenerHost : OnClickListener {

    /**
     * 设置Click点击
     *
     * @param views View列表
     */
    fun bindViews(vararg views: View?) {
        setClickListenerToViews(this, *views)
    }

    fun setClickListenerToViews(clickListener: OnClickListener?, vararg views: View?) {
        for (v in views) {
            v?.setOnClickListener(clickListener)
        }
    }

    fun <V : View?> findViewById(@IdRes id: Int): V

    /**
     * 设置Click点击
     *
     * @param ids View id列表
     */
    fun bindIds(@IdRes vararg ids: Int) {
        setClickListenerToIds(this, *ids)
    }

    fun setClickListenerToIds(clickListener: OnClickListener?, @IdRes vararg ids: Int) {
        for (id in ids) {
            findViewById<View>(id)?.setOnClickListener(clickListener)
        }
    }

    override fun onClick(view: View) {
        // 默认不处理点击
    }

}
