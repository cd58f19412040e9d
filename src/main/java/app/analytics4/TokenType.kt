/*
 * Lists the token kinds; OEM_TOKEN is the only one.
 */
package app.analytics4

enum class TokenType {
    OEM_TOKEN
}
