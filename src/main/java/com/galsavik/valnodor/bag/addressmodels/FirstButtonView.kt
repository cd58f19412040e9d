/*
 * Maps a button's JSON settings, read through Gson's SerializedName keys, onto a data class and
 * flattens it into an Android Parcel and back. writeToParcel writes four strings, then the nested
 * GaEventDictionary and the visibility flag, each behind a presence int. FirstButtonViewCreator
 * reads the same slots in the same order, so both sides must change together.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirstButtonView(

    @SerializedName("actionTag")
    val actionTag: String? = "",

    @SerializedName("actionType")
    val actionType: String? = "",

    @SerializedName("deeplinkIdentifier")
    val deeplinkIdentifier: String? = "",

    @SerializedName("firstButtonText")
    val firstButtonText: String? = "",

    @SerializedName("gaEventDictionary")
    val gaEventDictionary: GaEventDictionary? = GaEventDictionary(),

    @SerializedName("visibility")
    val visibility: Boolean? = false

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(actionTag)
            writeString(actionType)
            writeString(deeplinkIdentifier)
            writeString(firstButtonText)
            // A presence marker of 0 means null; otherwise 1 is followed by the dictionary's own
            // fields, which carry no marker of their own.
            if (gaEventDictionary == null) writeInt(0) else {
                writeInt(1)
                gaEventDictionary.writeToParcel(this, flags)
            }
            // A nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0. The reader turns the second int back into a Boolean with != 0.
            if (visibility == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (visibility) 1 else 0)
            }
        }
    }

    class FirstButtonViewCreator : Parcelable.Creator<FirstButtonView> {
        override fun createFromParcel(parcel: Parcel): FirstButtonView? {
            return FirstButtonView(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GaEventDictionary.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FirstButtonView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the name Android looks up
         * when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FirstButtonView> = FirstButtonViewCreator()
    }
}
