package app.search

import androidx.compose.ui.text.input.TextFieldValue
import app.search.recent.TypingStatus

/**
 * What a screen asks of the header's search bar: its text, focus and keyboard, the icons it shows
 * and the callbacks for typing, clearing and submitting.
 */
data class SearchViewState(
    val searchText: String = "",
    val isHome: Boolean = false,
    val isShowSearchIcon: Boolean = false,
    val isBackIcon: Boolean = false,
    val isBackButtonEnabled: Boolean = false,
    val isActive: Boolean? = null,
    val isDisabled: Boolean? = null,
    val hasFocus: Boolean? = null,
    val showKeyboard: Boolean? = null,
    val requestFocus: Boolean? = null,
    val hideKeyboard: Boolean? = null,
    val typingStatus: TypingStatus = TypingStatus.UNDEFINED,
    val onValueChange: (String) -> Unit = {},
    val onSearch: (String) -> Unit = {},
    val onClear: () -> Unit = {},
    val onClickCallback: ((String) -> Unit)? = null,
    val onSubmitCallback: (String) -> Unit = {},
    val onTextChangedCallback: ((TextFieldValue) -> Unit)? = null,
)
