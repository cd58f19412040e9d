/*
 * Holds an optional success flag from the JSON key success. It passes the flag through a Parcel as
 * a presence int followed by 1 or 0, and bases equals and hashCode on that single value.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RulePriorityResponse(
    @SerializedName("success")
    private var success: Boolean?
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RulePriorityResponse) return false

        val that = other as RulePriorityResponse?

        return if (success != null) success == that!!.success else that!!.success == null
    }

    /**
     * The hash is the Boolean's own hash, or 0 when the value is null.
     */
    override fun hashCode(): Int {
        var result = if (success != null) success!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "RulePriorityResponse(success=$success)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only 0, so createFromParcel must read the second int only when the first is
        // nonzero, which it does.
        if (this.success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success == true) 1 else 0)
        }
    }

    companion object CREATOR : android.os.Parcelable.Creator<RulePriorityResponse> {
        override fun createFromParcel(parcel: Parcel): RulePriorityResponse {
            return RulePriorityResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RulePriorityResponse?> {
            return arrayOfNulls(size)
        }
    }

}
