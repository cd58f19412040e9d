/*
 * Binds a fixed index to an (Int) -> Unit callback for later invocation.
 */
package app.homedashboard

internal class IndexedCallback(
    private val callback: (Int) -> Unit,
    private val index: Int,
) {
    fun run() {
        callback(index)
    }
}
