/*
 * Provides static no-op entry points: each method ignores its inputs and returns nothing, false,
 * null or the given runnable unchanged.
 */
package app.stub

object StubHelper {
    @JvmStatic
    fun consume(eventName: Any?) {}

    @JvmStatic
    fun isDisabled(): Boolean = false

    @JvmStatic
    fun lookup(name: String?): Any? = null

    @JvmStatic
    fun reportError(instObject: Any?, throwable: Throwable) {}

    @JvmStatic
    fun resolve(instObject: Any?, varName: String?): Any? = null

    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, name: String?): Runnable? = runnable
}
