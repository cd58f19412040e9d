package app.homedashboard

import com.galsavik.valnodor.utils.ViewUtils

/** A tiny capturing lambda that runs [callback] through [ViewUtils.debounce]. */
internal class DelayedCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Each call goes through debounce rather than running the callback directly.
        ViewUtils.debounce { callback() }
    }
}
