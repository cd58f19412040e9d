/*
 * Holds a timestamp together with a set of source identifier strings.
 */
package config.device

class SourceSetConfig(
    val timestamp: Long,
    val sourceIdentifiers: Set<String>,
)
