/*
 * Holds a question set id and a display name, mapped by Gson from id and display_name and carried
 * through Android Parcels as the flag, the id if present, then the name.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QuestionSet(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("display_name")
    private val displayName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionSet> {
        override fun createFromParcel(parcel: Parcel): QuestionSet {
            // The flag must be read before the id, and a 0 flag gives a null id and moves straight
            // on to reading the name.
            return QuestionSet(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionSet?> {
            return arrayOfNulls(size)
        }
    }
}
