/*
 * Carries a duration and three optional messages, mapped by Gson from JSON and passed between
 * Android components as a Parcelable. The parcel layout is a presence int and a double for
 * duration, followed by the three strings in constructor order. createFromParcel reads them back
 * in exactly that order, so reordering either side shifts every later value.
 */
package com.sdk.platform.lead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PollForAssignment(
 @SerializedName("duration")
 private var duration: Double?,
 @SerializedName("message")
 private var message: String?,
 @SerializedName("success_message")
 private var successMessage: String?,
 @SerializedName("failure_message")
 private var failureMessage: String?
): Parcelable{

    /**
     * Equality and hashCode both cover all four fields, and a null field is compared as a match
     * and hashed as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollForAssignment) return false

        if (duration != other.duration) return false
        if (message != other.message) return false
        if (successMessage != other.successMessage) return false
        if (failureMessage != other.failureMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (successMessage?.hashCode() ?: 0)
        result = 31 * result + (failureMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PollForAssignment(duration=$duration, message=$message, successMessage=$successMessage, failureMessage=$failureMessage)"
    }

    /**
     * writeDouble takes a primitive, so a null duration is written as the single int 0, while a
     * value like 2.5 becomes 1 then 2.5. writeString handles null strings itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(duration!!)
        }
        parcel.writeString(message)
        parcel.writeString(successMessage)
        parcel.writeString(failureMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PollForAssignment> {
            override fun createFromParcel(parcel: Parcel): PollForAssignment {
                // The flag is read before the double, so a 0 flag yields null without consuming a
                // double.
                return PollForAssignment(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PollForAssignment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
