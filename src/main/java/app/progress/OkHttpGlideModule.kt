package app.progress

import android.content.Context
import c5.h_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import java.io.InputStream

@GlideModule
class OkHttpGlideModule : k5.d() {
    override fun b(context: Context, glide: Glide, registry: Registry) {
        super.b(context, glide, registry)
        // Glide loads h_2 models through ProgressManager's client, so every body it reads passes
        // through the progress interceptor.
        registry.y(h_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(ProgressManager.createClient()))
    }


}
