/*
 * Module-internal Exception subclass holding just an error message.
 */
package exceptions

internal class SdkException(errorMessage: String) : Exception(errorMessage)
