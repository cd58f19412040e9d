/*
 * Lists push platform types; PUSH_KIT is the only value.
 */
package core.model.push

enum class PlatformType {
    PUSH_KIT
}
