/*
 * String callback that accepts any text and does nothing with it.
 */
package app.checkout.ui

class EmptyStringAction : (String) -> Unit {
    override fun invoke(p1: String) = applyString(p1)

    fun applyString(text: String) {}
}
