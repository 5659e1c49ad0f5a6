/*
 * Saves non-null user info through MainManager before passing it to the callback. A null result
 * skips both steps.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager

class ConfigResultHandler(private val resultCallback: (UserInfoData) -> Unit): (UserInfoData?) -> Unit {
    
    override fun invoke(data: UserInfoData?) {
        if (data != null) {
            MainManager.saveUserInfo(data)
            resultCallback.invoke(data)
        }
    }
}
