package app.repository

import logging.Logger
import tasks.SdkTask
import java.util.concurrent.Executors

/**
 * Runs an SDK instance's work one after another on its own thread; a failing task is logged and
 * the next one runs.
 */
class RepositoryImpl(private val logger: Logger) : Repository {

    private val executor by lazy { Executors.newSingleThreadExecutor() }

    override fun execute(task: SdkTask) {
        submitRunnable {
            try {
                task.runnable.run()
            } catch (t: Throwable) {
                logger.log(1, t) { "RepositoryImpl execute() : ${task.id}" }
            }
        }
    }

    override fun submitRunnable(runnable: Runnable) {
        executor.execute(runnable)
    }
}
