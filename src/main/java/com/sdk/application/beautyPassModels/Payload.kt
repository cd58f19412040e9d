/*
 * Holds a response payload that Gson fills from JSON keys and that can travel through an Android
 * Parcel. writeToParcel writes the eight fields in declaration order, and the private Parcel
 * constructor reads them back in that same order, so the two must change together. Nested Points,
 * Referral, Share, Tier and User objects write themselves into the same parcel after a presence
 * flag, and the companion CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @field:SerializedName("consentCheckRequired") val consentCheckRequired: Boolean? = false,
    @field:SerializedName("points") val points: Points? = Points(),
    @field:SerializedName("referral") val referral: Referral? = Referral(),
    @field:SerializedName("referrer_info") val referrerInfo: String? = "",
    @field:SerializedName("rule") val rule: Any? = null,
    @field:SerializedName("share") val share: Share? = Share(),
    @field:SerializedName("tier") val tier: Tier? = Tier(),
    @field:SerializedName("user") val user: User? = User(),
) : Parcelable {
    /**
     * Each field except referrerInfo and rule is preceded by an int flag: 0 means null and nothing
     * follows, any other value means the value follows; for example true for consentCheckRequired
     * reads as 1 then 1.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Points.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Referral.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readValue(Payload::class.java.classLoader),
        if (parcel.readInt() == 0) null else Share.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Tier.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (consentCheckRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (consentCheckRequired) 1 else 0)
        }
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            points.writeToParcel(parcel, flags)
        }
        if (referral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            referral.writeToParcel(parcel, flags)
        }
        parcel.writeString(referrerInfo)
        // rule is Any?, so writeValue stores a type tag with the value; it only works for types
        // Parcel can marshal, and reading uses this class's loader.
        parcel.writeValue(rule)
        if (share == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share.writeToParcel(parcel, flags)
        }
        if (tier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tier.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(parcel)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
