/*
 * A contract for objects that expose a View, which may be null.
 */
package app.view

import android.view.View

interface ViewProvider {
    val view: View?
}
