/*
 * Function object that routes each invocation through ViewUtils.debounce before running the
 * wrapped callback.
 */
package login.ui

import com.galsavik.valnodor.utils.ViewUtils

class DebouncedClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Debounced with the default delay
        ViewUtils.debounce {
            ClickAction(onClick)()
        }
    }
}
