/*
 * Plain Exception subclass whose only content is its message.
 */
package exceptions

class FailureException(errorMessage: String) : Exception(errorMessage)
