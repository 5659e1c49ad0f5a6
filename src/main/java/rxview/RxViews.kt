package rxview

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/**
 * Clicks of a view as an Observable (rxbinding's clicks), for callers that throttle them.
 */
object RxViews {
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
