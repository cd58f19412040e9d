/*
 * State for one cell: its text, focus flag and registered FocusRequester.
 */
package app.login.otp

import androidx.compose.ui.focus.FocusRequester

internal data class OtpValue(
    val value: String = "",
    var focused: Boolean = false,
    val focusRequester: FocusRequester? = null
)
