package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Builds the popup windows of the app: a content view shown at its own size, closed by a tap
 * outside it.
 */
object PopupWindowBuilderHelper {

    class PopupWindowBuilder(private val context: Context) {
        private var view: View? = null

        fun setView(view: View): PopupWindowBuilder {
            this.view = view
            return this
        }

        fun create(): PopupWindow {
            val content = view ?: View(context)
            return PopupWindow(
                content,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
}
