/*
 * Single-method interface taking a message string; usable as a Kotlin lambda.
 */
package sms

fun interface SmsCallback {
    fun log(message: String)
}
