package app.core

import app.platform.MainThreadHandler

/**
 * A thread safe holder class.
 */
internal class ThreadSafeHolder(
    private var value: Any?
) {
    fun getValue(): Any? = synchronized(this) { value }

    fun setValue(value: Any?): Unit = synchronized(this) {
        this.value = value
    }

    /**
     * Sets the value asynchronously on the executor.
     */
    fun postValue(value: Any?) {
        // Runs later on MainThreadHandler.executor, so getValue called straight after may still
        // return the old value.
        MainThreadHandler.executor.execute {
            setValue(value)
        }
    }
}
