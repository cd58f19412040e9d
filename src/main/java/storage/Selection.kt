/*
 * Pairs a selection string with its array of argument values.
 */
package storage

class Selection(val selection: String, val args: Array<String>)
