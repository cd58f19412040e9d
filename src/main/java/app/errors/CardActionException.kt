/*
 * Exception subclass for card actions that carries only the given detail message.
 */
package app.errors

internal class CardActionException(detailMessage: String) : Exception(detailMessage)
