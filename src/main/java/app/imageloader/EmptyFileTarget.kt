/*
 * A Glide Target<File> that ignores every load event and holds no request, so an anonymous
 * subclass only overrides the callbacks it uses, usually onResourceReady.
 */
package app.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

open class EmptyFileTarget : Target<File> {

        override fun onLoadStarted(placeholder: Drawable?) {

        }
    
        override fun onLoadFailed(errorDrawable: Drawable?) {
    
        }
    
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
    
        }
    
        override fun onLoadCleared(placeholder: Drawable?) {
    
        }
    
        override fun getSize(cb: SizeReadyCallback) {
            // Reporting SIZE_ORIGINAL for both sides means Glide does not wait for a view
            // measurement and loads the resource at its full size.
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    
        override fun removeCallback(cb: SizeReadyCallback) {
    
        }
    
        override fun setRequest(request: Request?) {
    
        }
    
        override fun getRequest(): Request? {
            // setRequest discards the request, so Glide always sees no earlier request on this
            // target to clear or reuse.
            return null
        }
    
        override fun onStart() {
    
        }
    
        override fun onStop() {
    
        }
    
        override fun onDestroy() {
    
        }

}
