/*
 * Carries three nullable QR flags that Gson maps and Android copies across a Parcel. Each flag is
 * written as a presence int (0 for null, 1 for set), followed by 1 or 0 for the value only when it
 * is set. createFromParcel reads the flags in the same order: application, then products, then
 * collections.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrFeature(
    @SerializedName("application") var application: Boolean?,
    @SerializedName("products") var products: Boolean?,
    @SerializedName("collections") var collections: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val application = this.application
        if (application == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (application) 1 else 0)
        }
        val products = this.products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (products) 1 else 0)
        }
        val collections = this.collections
        if (collections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (collections) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrFeature> {
        override fun createFromParcel(parcel: Parcel): QrFeature {
            return QrFeature(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QrFeature?> {
            return arrayOfNulls(size)
        }
    }

}
