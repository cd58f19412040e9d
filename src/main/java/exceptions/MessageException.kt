/*
 * Module-internal Exception subclass that carries only a message string.
 */
package exceptions

internal class MessageException(message: String) : Exception(message)
