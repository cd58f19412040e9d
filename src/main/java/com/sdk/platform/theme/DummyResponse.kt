/*
 * Wraps one optional message string that Gson fills from the "message" key, and can be written to
 * and restored from an Android Parcel. Equality and hashing depend on the message alone, so two
 * instances with null messages are equal and both hash to 0.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DummyResponse constructor(

    @SerializedName("message")
    private var message: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DummyResponse)
            return false

        if (this.message != other.message)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.message?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DummyResponse(" + "message=" + message + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, and createFromParcel reads exactly one string back, so
        // any added field must be written and read in the same place on both sides.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class DummyResponseCreator : Parcelable.Creator<DummyResponse> {

        override fun createFromParcel(parcel: Parcel): DummyResponse {
            return DummyResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< DummyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DummyResponse> = DummyResponseCreator()
    }
}
