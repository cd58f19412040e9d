/*
 * A three-string callback that ignores its arguments and does nothing.
 */
package pdp.composables

object NoOpCallback : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) = Unit
}
