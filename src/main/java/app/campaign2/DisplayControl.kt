/*
 * Data holder pairing display rules with a delay value.
 */
package app.campaign2

data class DisplayControl(val rules: Rules, val delay: Long)
