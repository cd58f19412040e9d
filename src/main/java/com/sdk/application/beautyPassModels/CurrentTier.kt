/*
 * Holds one loyalty tier as read from JSON by Gson and lets it travel between Android components
 * as a Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep: fields are
 * written and read back in constructor order, and the nested criteria and meta objects write and
 * read their own fields through their own writeToParcel and CREATOR. Adding, removing or
 * reordering a field means changing the constructor, the writer and the reader together.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; nested
 * objects default to empty instances rather than null.
 */
@Keep
data class CurrentTier(
    @SerializedName("createdAt")
    val createdAt: String? = "",
    @SerializedName("deletedAt")
    val deletedAt: Any? = null,
    @SerializedName("downgradeCriteria")
    val downgradeCriteria: DowngradeCriteria? = DowngradeCriteria(),
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("loyaltyCriteria")
    val loyaltyCriteria: LoyaltyCriteria? = LoyaltyCriteria(),
    @SerializedName("meta")
    val meta: Meta? = Meta(),
    @SerializedName("organizationId")
    val organizationId: String? = "",
    @SerializedName("overrideCriteria")
    val overrideCriteria: OverrideCriteria? = OverrideCriteria(),
    @SerializedName("partnerId")
    val partnerId: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("tag")
    val tag: String? = "",
    @SerializedName("thresholdValue")
    val thresholdValue: Int? = 0,
    @SerializedName("thresholdValueType")
    val thresholdValueType: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = ""
) : Parcelable {

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null by itself, so String fields need no presence flag.
        parcel.writeString(createdAt)
        // writeValue puts a type tag before the value so readValue can rebuild it; a value of a
        // type Parcel cannot write makes this call throw.
        parcel.writeValue(deletedAt)
        if (downgradeCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields follow its flag inline, and DowngradeCriteria.CREATOR
            // must read exactly what this writes, or every later field is read from the wrong
            // position.
            downgradeCriteria.writeToParcel(parcel, flags)
        }
        parcel.writeString(icon)
        parcel.writeString(id)
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (loyaltyCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loyaltyCriteria.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        parcel.writeString(organizationId)
        if (overrideCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overrideCriteria.writeToParcel(parcel, flags)
        }
        parcel.writeString(partnerId)
        parcel.writeString(slug)
        parcel.writeString(tag)
        if (thresholdValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thresholdValue)
        }
        parcel.writeString(thresholdValueType)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentTier> = object : Parcelable.Creator<CurrentTier> {
            override fun createFromParcel(parcel: Parcel): CurrentTier {
                // Arguments are positional and follow write order; for a null index the reader
                // sees flag 0 and reads no value, which keeps later reads aligned.
                return CurrentTier(
                    parcel.readString(),
                    parcel.readValue(CurrentTier::class.java.classLoader),
                    if (parcel.readInt() == 0) null else DowngradeCriteria.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else LoyaltyCriteria.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OverrideCriteria.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Used when the platform needs an array to unparcel several tiers; the slots start as
            // null.
            override fun newArray(size: Int): Array<CurrentTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
