/*
 * Holds a list of app ids, an optional anonymous flag and a user_registered_after string, and
 * copies them across a Parcel in list, Boolean, string order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Validation(
    @SerializedName("app_id") val appId: ArrayList<String>?,
    @SerializedName("anonymous") val anonymous: Boolean?,
    @SerializedName("user_registered_after") val userRegisteredAfter: String?
) : Parcelable {
    /**
     * The string-list and string calls carry their own null markers, so only the Boolean needs an
     * explicit 0 or 1 presence flag ahead of it.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(appId)
        // The inner block writes the 1 flag while the argument is being computed, so it lands
        // before the outer write of 1 or 0 for true or false.
        parcel.writeInt(if (anonymous == null) 0 else {
            parcel.writeInt(1)
            if (anonymous) 1 else 0
        })
        parcel.writeString(userRegisteredAfter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validation> {
        override fun createFromParcel(parcel: Parcel): Validation {
            return Validation(parcel)
        }

        override fun newArray(size: Int): Array<Validation?> {
            return arrayOfNulls(size)
        }
    }
}
