/*
 * Shows a row of `length` single-character OtpBox cells, whose state is kept in one snapshot state
 * list of OtpValue entries. Each entry holds a cell's text, its focus flag and its FocusRequester.
 * Typing, pasting, backspace and focus events from a box replace that box's entry with a copy, and
 * can move focus to a neighbouring cell through the stored requesters. Afterwards the joined text
 * is reported through onValueChange, and also through onComplete once every cell is filled. A
 * keyed effect writes any prefill into the cells and fires the same callbacks plus onAutoFill.
 */
package app.login.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Otp(
    /**
     * Length of the OTP
     */
    length: Int = 4,
    /**
     * Callback to get notified about the value every time it changes
     */
    onValueChange: (otpValue: String) -> Unit = { _ -> },
    /**
     * Callback to get notified about the value once the length of the value equals to length
     */
    onComplete: (otpValue: String) -> Unit = {},
    /**
     * Flag to represent error
     */
    isError: Boolean = false,
    /**
     * Pre-filled value for the OtpField if not null
     */
    prefill: String? = null,
    /**
     * If true, the typed OTP will be masked.
     */
    isMasked: Boolean = false,
    /**
     * The style to be applied to the OTP value
     */
    textStyle: TextStyle = TextStyle(fontSize = 25.sp, textAlign = TextAlign.Center),
    /**
     * Whether the OTP boxes are enabled.
     */
    isEnabled: Boolean = false,
    /**
     * Callback that will be triggered when the value is filled from the prefill
     */
    onAutoFill: (() -> Unit)? = null
) {
    // The list is remembered without a key, so its size stays at the first `length` value. Only
    // the first cell starts marked focused.
    val values = remember {
        mutableStateListOf(
            *Array(length) {
                OtpValue(
                    focused = it == 0
                )
            }
        )
    }
    val focusManager = LocalFocusManager.current
    // The effect is keyed on prefill, so cells are rewritten only when a different prefill
    // arrives, not on every recomposition.
    LaunchedEffect(prefill) {
        if (!prefill.isNullOrEmpty()) {
            // `take` limits the writes to `length` cells; with prefill "12" and length 4, only
            // cells 0 and 1 change and onComplete is not called.
            prefill.take(length).forEachIndexed { index, c ->
                values[index] = values[index].copy(
                    value = c.toString()
                )
            }
            focusManager.clearFocus()
            if (prefill.length >= length) {
                onComplete(prefill.take(length))
            }
            // onValueChange receives the whole prefill, even when it is longer than `length`.
            onValueChange(prefill)
            onAutoFill?.invoke()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(length) {
            val otpValue = values[it]
            OtpBox(
                otpValue = otpValue,
                onValueChange = { newValue ->
                    if (values[it].value != newValue) {
                        // One new character fills this cell and, unless this is the last cell,
                        // moves focus to the next one through the requester registered by
                        // onFocusSet. An empty newValue matches neither branch, so the cell keeps
                        // its text, but the callbacks below still run.
                        if (newValue.length == 1) {
                            values[it] = values[it].copy(
                                value = newValue
                            )
                            if (values.size - 1 > it && newValue.isNotEmpty()) {
                                values[it + 1].focusRequester?.requestFocus()
                            }
                        } else if (newValue.length > 1) {
                            // Longer input is treated as a paste: only digits are kept, and cells
                            // are filled only if exactly `length` digits remain. With length 4,
                            // "12-34" fills all four cells, while "123" changes nothing.
                            val value = newValue.filter { newChar ->
                                newChar.isDigit()
                            }
                            if (value.length == length) {
                                value.forEachIndexed { index, c ->
                                    values[index] = values[index].copy(
                                        value = c.toString()
                                    )
                                }
                                focusManager.clearFocus()
                            }
                        }
                        // Empty cells add nothing to the joined text, so it reaches `length` only
                        // when every cell holds a character.
                        val currentValue = values.joinToString("") { otpValue ->
                            otpValue.value
                        }
                        // While all cells stay filled, onComplete fires again on each later
                        // change.
                        if (currentValue.length >= length) {
                            onComplete(currentValue)
                        }
                        onValueChange(currentValue)
                    }
                },
                onFocusChanged = { focused ->
                    values[it] = values[it].copy(
                        focused = focused
                    )
                },
                onBackSpace = {
                    if (values[it].value.isEmpty()) {
                        // Backspace on an empty cell moves focus back and clears the previous
                        // cell. On cell 0 it only reports the value.
                        if (it != 0) {
                            values[it - 1].focusRequester?.requestFocus()
                            values[it - 1] = values[it - 1].copy(
                                value = ""
                            )
                        }
                    } else {
                        // Backspace on a filled cell clears only that cell and leaves focus where
                        // it is.
                        values[it] = values[it].copy(
                            value = ""
                        )
                    }
                    val currentValue = values.joinToString("") { otpValue ->
                        otpValue.value
                    }
                    onValueChange(currentValue)
                },
                textStyle = textStyle,
                onFocusSet = { focusRequester ->
                    values[it] = values[it].copy(
                        focusRequester = focusRequester
                    )
                },
                isError = isError,
                readOnly = false,
                enabled = isEnabled
            )
        }
    }
}

/**
 * Keeps only the digits of sms and returns the first `length` of them. substring throws
 * StringIndexOutOfBoundsException when there are fewer digits, for example "Code 12" with length
 * 4.
 */
internal fun takeDigits(sms: String, length: Int): String {
    return sms.filter { it.isDigit() }.substring(0 until length)
}
