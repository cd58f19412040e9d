/*
 * Holds a start time, an end time and a set of whitelisted OEM names.
 */
package config.device

class DeviceOptimizationConfig(
    val startTime: Long,
    val endTime: Long,
    val whiteListedOems: Set<String>,
)
