/*
 * Typing states of the search bar; UNDEFINED is the default state.
 */
package app.search.recent

enum class TypingStatus {
    UNDEFINED, INACTIVE, ACTIVE, STARTED, TYPING, DISABLED
}
