package com.velviren.stepcounter.db

import android.content.Context
import com.gyf.cactus.Cactus
import com.velviren.core.CoreApp
import com.velviren.stepcounter.db.bean.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The app's one offline store (trips, sensor files, fences, risk events, users). It opens on the
 * first use, in the application's files, from the context given to [init] or else the one the
 * keep-alive ([Cactus]) was registered with, or the application's before keep-alive starts.
 */
object ObjectBoxManager {

    private var store: BoxStore? = null

    @Synchronized
    fun init(context: Context): BoxStore =
        store ?: MyObjectBox.builder().androidContext(context.applicationContext).build().also { store = it }

    fun <T> boxFor(entityClass: Class<T>): Box<T> =
        (store ?: init(Cactus.getInstance().getContext() ?: CoreApp.CONTEXT)).boxFor(entityClass)
}
