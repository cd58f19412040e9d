/*
 * Checks that FocusStateHandler sets the typing status from a focus change and the current search
 * text. A focus with empty text gives ACTIVE, a focus with text gives TYPING, and losing focus
 * gives INACTIVE.
 */
package app.dashboard.header

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import app.search.recent.TypingStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class FocusStateHandlerTest {
    /**
     * This FocusState is built by hand. hasFocus follows isFocused unless it is given, and
     * isCaptured is false unless it is given.
     */
    private fun state(focused: Boolean, has: Boolean = focused, captured: Boolean = false) = object : FocusState {
        override val isFocused = focused
        override val hasFocus = has
        override val isCaptured = captured
    }

    @Test
    fun searchFieldFocusSetsTypingStateFromText() {
        val typing = mutableStateOf(TypingStatus.INACTIVE)
        val text = mutableStateOf("")
        FocusStateHandler(typing, text).invoke(state(true))
        assertEquals(TypingStatus.ACTIVE, typing.value)
        text.value = "lipstick"
        // A new handler over the same two states is enough, because the test reads the result back
        // from the shared typing state.
        FocusStateHandler(typing, text).invoke(state(true))
        assertEquals(TypingStatus.TYPING, typing.value)
        FocusStateHandler(typing, text).invoke(state(false))
        assertEquals(TypingStatus.INACTIVE, typing.value)
    }
}
