/*
 * Turns off the bean's callApi flag each time the object is invoked.
 */
package app.checkout.ui

import com.galsavik.valnodor.data.NavigationBean

internal class ClearNavigationFlag(private val bean: NavigationBean) : () -> Unit {

    override fun invoke() {
        bean.callApi = false
    }
}
