/*
 * Exception subclass for card loading that carries only the given detail message.
 */
package app.errors

internal class CardLoadException(detailMessage: String) : Exception(detailMessage)
