/*
 * Exception subclass for card parsing that carries only the given detail message.
 */
package app.errors

internal class CardParseException(detailMessage: String) : Exception(detailMessage)
