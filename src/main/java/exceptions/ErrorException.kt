/*
 * Plain Exception subclass that carries only a message string.
 */
package exceptions

class ErrorException(errorMessage: String) : Exception(errorMessage)
