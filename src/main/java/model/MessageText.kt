/*
 * The title, body and summary text of an inbox message.
 */
package model

data class MessageText(val title: String, val message: String, val summary: String)
