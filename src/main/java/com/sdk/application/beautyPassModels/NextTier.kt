/*
 * Holds one loyalty tier record as parsed from JSON by Gson, with every field nullable and
 * defaulting to an empty string, zero, false or a fresh nested object. Records pass between
 * Android components as Parcelables. writeToParcel lays the fields out in constructor order, and
 * CREATOR reads them back in that same order. The nested Meta and criteria objects are handed to
 * their own writeToParcel and CREATOR, so any change to the field order on one side must be
 * mirrored on the other.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NextTier(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("organizationId")
    val organizationId: String? = "",
    @SerializedName("partnerId")
    val partnerId: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("thresholdValue")
    val thresholdValue: Int? = 0,
    @SerializedName("thresholdValueType")
    val thresholdValueType: String? = "",
    @SerializedName("index")
    val index: Int? = 0,
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("tag")
    val tag: String? = "",
    @SerializedName("meta")
    val meta: Meta? = Meta(),
    @SerializedName("overrideCriteria")
    val overrideCriteria: OverrideCriteria? = OverrideCriteria(),
    @SerializedName("downgradeCriteria")
    val downgradeCriteria: DowngradeCriteria? = DowngradeCriteria(),
    @SerializedName("loyaltyCriteria")
    val loyaltyCriteria: LoyaltyCriteria? = LoyaltyCriteria(),
    @SerializedName("createdAt")
    val createdAt: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = "",
    @SerializedName("deletedAt")
    val deletedAt: Any? = null
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no flag because writeString already records null and readString returns it.
        dest.writeString(id)
        dest.writeString(organizationId)
        dest.writeString(partnerId)
        dest.writeString(title)
        dest.writeString(slug)
        // Example: thresholdValue 500 writes 1 then 500, while null writes a single 0, so the
        // reader sees the flag and skips the value read.
        if (thresholdValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thresholdValue)
        }
        dest.writeString(thresholdValueType)
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        dest.writeString(icon)
        // The Boolean becomes two ints: flag 1, then 1 for true or 0 for false; null is just 0.
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(tag)
        // Meta writes its own fields inline, so the reader must call Meta.CREATOR right after
        // reading this flag.
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        if (overrideCriteria == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            overrideCriteria.writeToParcel(dest, flags)
        }
        if (downgradeCriteria == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            downgradeCriteria.writeToParcel(dest, flags)
        }
        if (loyaltyCriteria == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loyaltyCriteria.writeToParcel(dest, flags)
        }
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // deletedAt has no fixed type, so writeValue stores a type tag with it for readValue to
        // rebuild.
        dest.writeValue(deletedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextTier> = object : Parcelable.Creator<NextTier> {
            override fun createFromParcel(source: Parcel): NextTier {
                // Arguments are evaluated left to right, so each read consumes the parcel in
                // exactly the order writeToParcel wrote it, with a flag read always coming before
                // its value read.
                return NextTier(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else Meta.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else OverrideCriteria.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else DowngradeCriteria.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else LoyaltyCriteria.CREATOR.createFromParcel(
                        source
                    ),
                    source.readString(),
                    source.readString(),
                    source.readValue(NextTier::class.java.classLoader)
                )
            }

            // The framework uses this to allocate arrays of NextTier when unparcelling typed
            // arrays.
            override fun newArray(size: Int): Array<NextTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
