/*
 * Shares one main-thread Handler and one cached thread pool across the process. Each is created on
 * first request and then reused.
 */
package core.global

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GlobalResources {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val executorService: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun getMainThreadHandler(): Handler = handler

    fun getExecutor(): ExecutorService = executorService
}
