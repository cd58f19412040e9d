/*
 * Describes one app entry with a name, URL prefix, icon asset and package name read from JSON, and
 * parcels them as four strings in declaration order.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UPIAppIntentArray(
    @SerializedName("AppName")
    private val appName: String,
    @SerializedName("AppURLPrefix")
    private val appURLPrefix: String,
    @SerializedName("IconAsset")
    private val iconAsset: String,
    @SerializedName("PackageName")
    private val packageName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These four writes fix the layout. createFromParcel reads the same four strings in this
     * order, so reordering one side swaps field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(appURLPrefix)
        parcel.writeString(iconAsset)
        parcel.writeString(packageName)
    }

    companion object CREATOR : Parcelable.Creator<UPIAppIntentArray> {
        override fun createFromParcel(parcel: Parcel): UPIAppIntentArray {
            // !! throws if any of the four strings was written as null.
            return UPIAppIntentArray(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UPIAppIntentArray?> {
            return arrayOfNulls(size)
        }
    }
}
