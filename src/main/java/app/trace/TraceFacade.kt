package app.trace

/**
 * Central entry point for trace sections.
 *
 * Calls are forwarded to a [TraceBackend], which is created on first use as a [SystemTrace].
 */
object TraceFacade {
    /** Begins a trace section with the given name. */
    @JvmStatic
    fun beginSection(name: String) {
        getBackend().beginSection(name)
    }

    /** Ends the section beginned by the most recent [beginSection]. */
    @JvmStatic
    fun endSection() {
        getBackend().endSection()
    }

    /** A [TraceMarker] that does nothing. */
    @JvmField
    val noOp: TraceMarker = NoOpTrace()

    /** Returns whether tracing is enabled. */
    @JvmStatic
    fun isEnabled(): Boolean {
        return getBackend().isEnabled()
    }

    /**
     * Returns the stored backend when set; otherwise creates a SystemTrace under the class lock
     * and stores it.
     */
    private fun getBackend(): TraceBackend {
        return backend ?: synchronized(TraceFacade::class.java) {
            SystemTrace().also { backend = it }
        }
    }

    /**
     * Null until the first facade call; only getBackend assigns it.
     */
    private var backend: TraceBackend? = null

    interface TraceMarker

    interface TraceBackend {
        fun beginSection(name: String)

        fun endSection()

        fun isEnabled(): Boolean
    }

    private class NoOpTrace : TraceMarker
}
