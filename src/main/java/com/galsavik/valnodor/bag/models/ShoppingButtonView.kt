/*
 * Holds one button's text, type, action and visibility fields, which Gson fills from the JSON keys
 * in the annotations, and passes them between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. The two nullable
 * non-string fields each carry an int presence flag ahead of their value.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShoppingButtonView(


    @SerializedName("actionTag"                    ) val actionTag            : String?             = "",
    @SerializedName("actionType"                   ) val actionType           : String?             = "",
    @SerializedName("btnTitle"                     ) val btnTitle             : String?             = "",
    @SerializedName("buttonType"                   ) val buttonType           : String?             = "",
    @SerializedName("deeplinkIdentifier"           ) val deeplinkIdentifier   : String?             = "",
    @SerializedName("gaEventDictionary"            ) val gaEventDictionary    : GaEventDictionary?  = GaEventDictionary(),
    @SerializedName("visibility"                   ) val visibility           : Boolean?            = false

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShoppingButtonView> {
        /**
         * Reads fields in the same order writeToParcel writes them. Every constructor argument is
         * passed, so the "" and false defaults are not used here, and a string written as null
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ShoppingButtonView {
            return ShoppingButtonView(
                actionTag = parcel.readString(),
                actionType = parcel.readString(),
                btnTitle = parcel.readString(),
                buttonType = parcel.readString(),
                deeplinkIdentifier = parcel.readString(),
                gaEventDictionary = if (parcel.readInt() == 0) null else GaEventDictionary.CREATOR.createFromParcel(parcel),
                visibility = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShoppingButtonView?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(actionTag)
        parcel.writeString(actionType)
        parcel.writeString(btnTitle)
        parcel.writeString(buttonType)
        parcel.writeString(deeplinkIdentifier)
        // A 0 marks null. Otherwise a 1 is followed by the nested dictionary's own fields, as its
        // writeToParcel writes them.
        if (gaEventDictionary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gaEventDictionary.writeToParcel(parcel, flags)
        }
        // Encodes three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
    }
}
