/*
 * Restarts collectSyncJourneyEvent each time the given activity reaches minActiveState and cancels
 * it when the activity drops below that state.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun MainNavActivity.launchSyncJourneyEvent(activity: AppCompatActivity,minActiveState: Lifecycle.State) = activity.lifecycle.repeatOnLifecycle(minActiveState) { collectSyncJourneyEvent() }
