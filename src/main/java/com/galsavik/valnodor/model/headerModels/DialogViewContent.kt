/*
 * Holds the resend, cancel and verify button texts of a dialog. Gson fills it from JSON by field
 * name, and it also travels between Android components as a Parcelable, written and read back in
 * the same field order.
 */
package com.galsavik.valnodor.model.headerModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

@Keep
data class DialogViewContent(

    @field:SerializedName("resendText")
    val resendText: String? = "",

    @field:SerializedName("cancelText")
    val cancelText: String? = "",

    @field:SerializedName("verifyText")
    val verifyText: String? = ""
) : CommonBean(), Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, so changing the
     * order in one place only would swap the labels.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resendText)
        parcel.writeString(cancelText)
        parcel.writeString(verifyText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks this object up by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DialogViewContent> {
        override fun createFromParcel(parcel: Parcel): DialogViewContent {
            return DialogViewContent(parcel)
        }

        override fun newArray(size: Int): Array<DialogViewContent?> {
            return arrayOfNulls(size)
        }
    }
}
