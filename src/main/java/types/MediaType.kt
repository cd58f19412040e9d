/*
 * Media kinds; IMAGE is the only constant declared.
 */
package types

enum class MediaType {
    IMAGE
}
