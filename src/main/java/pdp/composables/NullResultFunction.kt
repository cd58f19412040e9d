/*
 * Function object that ignores its argument and always returns null.
 */
package pdp.composables

object NullResultFunction : (Any?) -> Nothing? {
    override operator fun invoke(v: Any?): Nothing? = null
}
