/*
 * Feeds each photo list from the upload view model's pics channel into PhotoListCollector.
 */
package com.velviren.driving.ui.activity.inspect

suspend inline fun InspectionActivity.collectPhotoList() {
    uploadViewModel.picsChannel.flow.collect(PhotoListCollector(this))
}
