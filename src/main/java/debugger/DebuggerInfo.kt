/*
 * An immutable data class bundling nine string fields and a DebuggerStatus, with generated
 * equality, hashing and copy.
 */
package debugger

data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    val deviceId: String,
    val uniqueId: String,
    val timeZone: String
)
