/*
 * Single-method interface with no arguments; callers can pass a Kotlin lambda.
 */
package sms

fun interface LoginResultListener {
    fun onLoginSuccess()
}
