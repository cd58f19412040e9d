/*
 * Data holder pairing a campaign's delivery priority with its frequency capping.
 */
package app.campaign2

data class DeliveryControl(val priority: Long, val frequencyCapping: FrequencyCapping)
