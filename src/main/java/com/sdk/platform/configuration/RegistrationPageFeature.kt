/*
 * Wraps one nullable registration-page flag that Gson fills from JSON and Android copies through a
 * Parcel.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegistrationPageFeature(@SerializedName("ask_store_address") var askStoreAddress: Boolean?) :
    Parcelable {

    /**
     * Writes 0 for null, or 1 followed by 1 or 0 for the value, so true becomes the ints 1,1 and
     * false becomes 1,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val askStoreAddress = this.askStoreAddress
        if (askStoreAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (askStoreAddress) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationPageFeature> {
        override fun createFromParcel(parcel: Parcel): RegistrationPageFeature {
            return RegistrationPageFeature(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RegistrationPageFeature?> {
            return arrayOfNulls(size)
        }
    }

}
