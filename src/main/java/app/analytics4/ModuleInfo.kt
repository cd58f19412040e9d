/*
 * Pairs a module's name with its version; equality compares both.
 */
package app.analytics4

data class ModuleInfo(val moduleName: String, val version: String)
