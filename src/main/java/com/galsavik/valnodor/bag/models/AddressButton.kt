/*
 * Holds the address and pincode button settings that Gson fills from JSON, with the key for each
 * field fixed by @SerializedName, and lets them pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the six fields in the same order. The
 * nested GaEventDictionary and the nullable Boolean each carry an int presence flag before their
 * value.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressButton(
    @SerializedName("actionType")
    val actionType: String? = "",
    @SerializedName("enterPincodeBtnTitle")
    val enterPincodeBtnTitle: String? = "",
    @SerializedName("changePincodeBtnTitle")
    val changePincodeBtnTitle: String? = "",
    @SerializedName("gaEventDictionary")
    val gaEventDictionary: GaEventDictionary? = GaEventDictionary(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("visibility")
    val visibility: Boolean? = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AddressButton> {
        override fun createFromParcel(parcel: Parcel): AddressButton {
            // Nullable values are preceded by a presence flag (0 = null)
            return AddressButton(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GaEventDictionary.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddressButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(enterPincodeBtnTitle)
        parcel.writeString(changePincodeBtnTitle)
        // A flag of 1 is followed by the dictionary's own parcel data, which createFromParcel
        // reads back through GaEventDictionary.CREATOR.
        if (gaEventDictionary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gaEventDictionary.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        // Visibility takes one or two ints: false writes 1 then 0, and null writes only 0, so the
        // reader's check on the first int decides whether a second one follows.
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
