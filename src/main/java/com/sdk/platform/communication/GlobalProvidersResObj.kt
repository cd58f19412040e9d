/*
 * Carries one provider's id and name, which Gson maps from _id and name, and parcels them as two
 * strings that the nested creator reads back in the same order, id first and then name.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GlobalProvidersResObj(
    @SerializedName("_id") private var id: String?,
    @SerializedName("name") private var name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class GlobalProvidersResObjCreator : Parcelable.Creator<GlobalProvidersResObj> {
        override fun createFromParcel(parcel: Parcel): GlobalProvidersResObj {
            return com.sdk.platform.communication.GlobalProvidersResObj(
                (parcel.readString()),
                (parcel.readString()),
            )
        }

        override fun newArray(size: Int): Array<GlobalProvidersResObj?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<GlobalProvidersResObj> = GlobalProvidersResObjCreator()
    }
}
