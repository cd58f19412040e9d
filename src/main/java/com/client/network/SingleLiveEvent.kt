package com.client.network

import androidx.lifecycle.b0_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.t_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A value posted while no observer takes it stays pending until its first delivery.
 */
abstract class SingleLiveEvent : b0_2() {

    private val pending = AtomicBoolean(false)


    override fun j(owner: t_2, observer: c0_2) {
        // Observers only see values through the pending check.
        super.j(owner) { t ->
            notifyIfPending(this, observer, t)
        }
    }

    override fun p(value: Any?) {
        // The flag is set before publishing so the wrapped observers find it pending.
        pending.set(true)
        super.p(value)
    }

    companion object {

        // Delivers each new value to one observer only
        private fun notifyIfPending(event: SingleLiveEvent, observer: c0_2, t: Any?) {
        // The atomic swap lets only the first observer, even across threads, claim the value.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }

    }
}
}
