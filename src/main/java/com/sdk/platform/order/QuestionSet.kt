/*
 * Holds a question set's id and display name and moves it through a Parcel. Reason writes these
 * records inline inside its question list, so this layout is also part of Reason's layout.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionSet(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("display_name")
    private val displayName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block writes flag 1 before a present id, and a null id writes only 0, which the
        // creator checks before reading a value.
        parcel.writeInt(id?.let {
            parcel.writeInt(1)
            it
        }?: 0)
        parcel.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = QuestionSetCreator()
    }

    class QuestionSetCreator : Parcelable.Creator<QuestionSet> {
        override fun createFromParcel(parcel: Parcel) : QuestionSet {
            return QuestionSet(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                displayName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionSet?> {
            return arrayOfNulls(size)
        }
    }
}
