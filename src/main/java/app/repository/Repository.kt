/*
 * Accepts SDK tasks and plain runnables for the implementation to run.
 */
package app.repository

import tasks.SdkTask

interface Repository {

    fun execute(task: SdkTask)

    fun submitRunnable(runnable: Runnable)
}
