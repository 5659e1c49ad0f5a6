/*
 * Wires an RxLaunchScope so that its request step sends the given type and content through
 * requestCollectionData on the IO dispatcher.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.ext.RxLaunchScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectionDataLauncher(
    private val type: String,
    private val content: String,
    private val stepRequest: StepRequest
) : (RxLaunchScope<ZMResponse<Any>>) -> Unit {

    override fun invoke(rxLaunch: RxLaunchScope<ZMResponse<Any>>) {
        rxLaunch.onRequest {
            withContext(Dispatchers.IO) {
                stepRequest.requestCollectionData(type,content)
            }
        }
        // The success and error handlers are empty, so the launcher only sends the data. Any error
        // message has already been handled by requestCollectionData.
        rxLaunch.onSuccess {
        }

        rxLaunch.onError { }
    }

}
