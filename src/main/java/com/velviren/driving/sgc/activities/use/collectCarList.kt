/*
 * Passes each value of the assocList flow to a CarListCollector bound to this activity.
 */
package com.velviren.driving.sgc.activities.use

internal suspend fun LongResentUseCarActivity.collectCarList() {
    carUseViewModel.assocList.flow.collect(CarListCollector(this))
}
