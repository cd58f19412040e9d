/*
 * A LiveData that marks each newly set value as pending. Observers registered through observe are
 * wrapped so they receive the value only while that flag is still set, which keeps observers that
 * re-subscribe from getting a value already consumed.
 */
package com.client.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

abstract class SingleLiveEvent : MutableLiveData<Any?>() {

    private val pending = AtomicBoolean(false)


    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner) { t ->
            notifyIfPending(this, observer, t)
        }
    }

    override fun setValue(value: Any?) {
        // Raised before dispatch so that wrapped observers notified inside super.setValue find the
        // flag set.
        pending.set(true)
        super.setValue(value)
    }

    companion object {

        // Delivers each new value to one observer only
        private fun notifyIfPending(event: SingleLiveEvent, observer: Observer<in Any?>, t: Any?) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }

    }
}
}
