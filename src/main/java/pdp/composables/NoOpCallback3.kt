/*
 * A three-string callback that ignores its arguments and does nothing.
 */
package pdp.composables

internal val NoOpCallback3: (String, String, String) -> Unit = { _, _, _ -> }
