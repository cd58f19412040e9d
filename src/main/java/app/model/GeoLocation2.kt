/*
 * A latitude and longitude pair that kotlinx.serialization can encode.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class GeoLocation2(val latitude: Double, val longitude: Double)
