/*
 * Writes text into the given search state, replacing its value.
 */
package app.dashboard.header

import androidx.compose.runtime.MutableState

internal fun setSearchText(searchTextState: MutableState<String>, text: String) {
    searchTextState.value = text
}
