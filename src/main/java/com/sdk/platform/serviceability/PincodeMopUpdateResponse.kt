/*
 * Holds a pincode, channel ID, country and active flag, filled by Gson from JSON and passed
 * between Android components as a Parcelable. The Parcel layout is a pincode flag and value, then
 * channelId, then country, then an isActive flag and value. createFromParcel reads in exactly that
 * order, so the two methods must change together.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PincodeMopUpdateResponse(
    @SerializedName("pincode")
    private var pincode: Int?,
    @SerializedName("channel_id")
    private var channelId: String?,
    @SerializedName("country")
    private var country: String?,
    @SerializedName("is_active")
    private var isActive: Boolean?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all four fields by value, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeMopUpdateResponse) return false

        val that = other as PincodeMopUpdateResponse?

        if (if (pincode != null) pincode != that!!.pincode else that!!.pincode != null)
            return false
        if (if (channelId != null) channelId != that.channelId else that!!.channelId != null)
            return false
        if (if (country != null) country != that.country else that!!.country != null)
            return false
        return if (isActive != null) isActive == that.isActive else that!!.isActive == null

    }

    /**
     * Builds a hash from the four fields with multiplier 31 and counts null as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = if (pincode != null) pincode!!.hashCode() else 0
        result = 31 * result + if (channelId != null) channelId!!.hashCode() else 0
        result = 31 * result + if (country != null) country!!.hashCode() else 0
        result = 31 * result + if (isActive != null) isActive!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "PincodeMopUpdateResponse(pincode=$pincode, channelId=$channelId, country=$country, isActive=$isActive)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Int has no null form in a Parcel, so a 0 flag on its own stands for null. A pincode of 5
        // writes 1 and then 5.
        if (this.pincode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pincode!!)
        }
        // Strings need no flag, because writeString records null by itself.
        dest.writeString(this.channelId)
        dest.writeString(this.country)
        // The Boolean is stored as an int after its presence flag. True writes 1 then 1, false
        // writes 1 then 0, and null writes only 0.
        if (this.isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if ((this.isActive!!)) 1 else 0)
        }

    }

    companion object CREATOR : android.os.Parcelable.Creator<PincodeMopUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): PincodeMopUpdateResponse {

            return PincodeMopUpdateResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<PincodeMopUpdateResponse?> {
            return arrayOfNulls(size)
        }

    }
}
