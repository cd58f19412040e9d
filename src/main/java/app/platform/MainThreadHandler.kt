package app.platform

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object MainThreadHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs work on the main thread, after what is already queued there.
     */
    val executor: Executor = Executor { handler.post(it) }
}
