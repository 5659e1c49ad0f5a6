/*
 * Runs as a JobIntentService whose work handler only logs the name of the thread it runs on;
 * enqueue queues intents for it.
 */
package com.gyf.cactus.core

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.velviren.stepcounter.utils.LogUtils

/**
 * Deal with the work sending to this Service in the background asynchronously
 */
class DrivingIntentService : androidx.core.app.JobIntentService(){

    override fun onHandleWork(intent: Intent) {
        LogUtils.debug("DrivingIntentService,thread:" + Thread.currentThread().name)
    }

    companion object {
        /**
         * Every enqueue call uses this one id, so all intents go to the same job.
         */
        private const val JOB_ID = 1001

        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, DrivingIntentService::class.java, JOB_ID, work)
        }
    }
}
