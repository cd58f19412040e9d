/*
 * Singleton string callback that discards its argument without any effect.
 */
package app.dashboard.header

object NullCheckStringSinkB : (String) -> Unit {
    override fun invoke(p1: String) {}
}
