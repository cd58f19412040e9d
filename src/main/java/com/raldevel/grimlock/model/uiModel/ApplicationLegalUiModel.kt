/*
 * Bundles four optional legal text strings so they can be passed through an Android Parcel. The
 * four strings are written and read in one fixed order, so each value comes back in the same field
 * after the round trip.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class ApplicationLegalUiModel(

    private val tnc: String?,
    private val policy: String?,
    private val shipping: String?,
    private val returns: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ApplicationLegalUiModel> {
        override fun createFromParcel(parcel: Parcel): ApplicationLegalUiModel {
            // The read order must match writeToParcel: tnc, policy, shipping, returns; swapping
            // two lines would silently swap their texts.
            return ApplicationLegalUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ApplicationLegalUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(tnc)
            writeString(policy)
            writeString(shipping)
            writeString(returns)
        }
    }
}
