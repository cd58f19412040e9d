/*
 * Holds two string-keyed maps and a title, mapped by Gson, and carries them across Android
 * parcels. Each map is written as a presence flag, an entry count and then its key/value pairs.
 * The Parcel constructor reads them back in exactly the same order, so any change to writeToParcel
 * must be mirrored there.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackForm(

    @SerializedName("inputs") private val inputs: HashMap<String?, Any?>?,

    @SerializedName("title") private val title: String?,

    @SerializedName("timestamps") private val timestamps: HashMap<String?, Any?>?

) : Parcelable {

    /**
     * Fields are read in write order: inputs, then title, then timestamps. A flag of 0 gives a
     * null map, and any other flag is followed by the count and pairs; for example, flag 1 and
     * count 2 restore two entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val data = HashMap<String?, Any?>(size)
            for (i in 0 until size) {
                // Values come back through readValue, so only types that writeValue accepted on
                // the writing side can appear here.
                data[parcel.readString()] =
                    parcel.readValue(FeedbackForm::class.java.classLoader)
            }
            data
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            val data = HashMap<String?, Any?>(size)
            for (i in 0 until size) {
                data[parcel.readString()] =
                    parcel.readValue(FeedbackForm::class.java.classLoader)
            }
            data
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            when (inputs) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(inputs.size)
                    // Each value goes through writeValue, so it must be a type Parcel supports or
                    // writing throws.
                    inputs.forEach { (key, value) ->
                        writeString(key)
                        writeValue(value)
                    }
                }
            }
            writeString(title)
            when (timestamps) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(timestamps.size)
                    timestamps.forEach { (key, value) ->
                        writeString(key)
                        writeValue(value)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackForm> {
        override fun createFromParcel(parcel: Parcel): FeedbackForm {
            return FeedbackForm(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackForm?> {
            return arrayOfNulls(size)
        }
    }
}
