/*
 * The type and URL of a message's media.
 */
package model

import types.MediaType

data class MessageMedia(val mediaType: MediaType, val url: String)
