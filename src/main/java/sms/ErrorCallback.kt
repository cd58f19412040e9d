/*
 * Single-method interface taking an Exception; usable as a Kotlin lambda.
 */
package sms

fun interface ErrorCallback {
    fun onError(error: Exception)
}
