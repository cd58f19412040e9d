/*
 * Parcelable email, mobile and name, with Gson JSON keys. All three are nullable strings written
 * and read in the same order (email, mobile, name). Adding a field means adding it at the same
 * position on both sides.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerDetails(
  @SerializedName("email")
  var email: String?,
  @SerializedName("mobile")
  var mobile: String?,
  @SerializedName("name")
  var name: String?
): Parcelable{
    class CustomerDetailsCreator : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel) = CustomerDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CustomerDetails?> {
           // Gives an array of nulls of the given size, which the reader fills afterwards.
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(name)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerDetails> = CustomerDetailsCreator()
    }
}
