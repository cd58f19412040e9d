/*
 * Three-string callback object whose invoke returns Unit without side effects.
 */
package pdp.composables

/** No-op handler. */
object NoOpCallbackAlt : (String, String, String) -> Unit {
    override fun invoke(p1: String, p2: String, p3: String) = Unit
}
