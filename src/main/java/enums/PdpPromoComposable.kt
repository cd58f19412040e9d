package enums

import com.google.gson.annotations.SerializedName

/**
 * The key of a lead ticket's Priority, sent and parcelled by its constant name.
 */
enum class PdpPromoComposable {
    @SerializedName("low")
    low,
    @SerializedName("medium")
    medium,
    @SerializedName("high")
    high,
    @SerializedName("urgent")
    urgent
}
