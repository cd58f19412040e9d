package tasks

/**
 * A unit of the SDK's background work; a blocking task runs alone.
 */
class SdkTask(val id: String, val isBlocking: Boolean, val runnable: Runnable)
