/*
 * Holds a store's GST document for Gson and Parcel transfer. It writes a presence flag and then,
 * if the document is set, the nested Document's own Parcel data, which the private constructor
 * reads back through Document.CREATOR.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Document

data class StoreDocuments(
    @SerializedName("gst") private val gst: Document? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreDocuments> {
        override fun createFromParcel(parcel: Parcel): StoreDocuments {
            return StoreDocuments(parcel)
        }

        override fun newArray(size: Int): Array<StoreDocuments?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gst == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The nested document writes into the same Parcel, so its fields follow the flag
            // directly with no length prefix.
            gst.writeToParcel(parcel, flags)
        }
    }
}
