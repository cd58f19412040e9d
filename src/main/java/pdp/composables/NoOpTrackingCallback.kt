/*
 * Callback taking value, title and category that deliberately does nothing.
 */
package pdp.composables

internal object NoOpTrackingCallback : (String, String, String) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override operator fun invoke(value: String, title: String, category: String) {}
}
