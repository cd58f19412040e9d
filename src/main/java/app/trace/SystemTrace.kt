package app.trace

import android.os.Trace

/**
 * Backend that forwards to Android's [Trace] APIs.
 *
 * Sections are only forwarded while [isEnabled] is true, and it always returns false,
 * so no sections are recorded.
 */
class SystemTrace : TraceFacade.TraceBackend {

    override fun beginSection(name: String) {
        if (isEnabled()) {
            Trace.beginSection(name)
        }
    }

    override fun endSection() {
        if (isEnabled()) {
            Trace.endSection()
        }
    }

    /**
     * Both section methods check this, so while it returns false, neither reaches Trace and begin
     * and end stay balanced.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
