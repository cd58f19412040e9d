/*
 * The debugger's state as shown: still loading, on, or off.
 */
package debugger

enum class DebuggerStatus {
    LOADING,
    ENABLED,
    DISABLED
}
