/*
 * Discards any string passed to it and returns Unit.
 */
package app.checkout.ui

internal object StringNoOp : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
