package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import kotlin.jvm.internal.Ref

/** Uploads the collected photo parts to [dir] on the IO dispatcher. */
internal suspend fun uploadFilesOnIo(
    model: UserViewModel,
    uploadManyPhoto: Ref.ObjectRef<ArrayList<MultipartBody.Part>>,
    dir: String
): ZMResponse<List<String>> = withContext(Dispatchers.IO) {
    // The parts list is read from the shared Ref only when this block runs on the IO dispatcher.
    model.uploadFilesOnIo(uploadManyPhoto, dir)
}
