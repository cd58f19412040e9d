/*
 * Holds the four optional strings of a bulk region job (file path, country, action and region)
 * that Gson maps from JSON, and parcels them for Android. writeToParcel and createFromParcel both
 * walk the fields in declaration order. Adding, removing or reordering a field means changing both
 * methods, or the reads shift onto the wrong fields.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkRegionJobSerializer(
    @SerializedName("file_path") private var filePath: String?,
    @SerializedName("country") private var country: String?,
    @SerializedName("action") private var action: String?,
    @SerializedName("region") private var region: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filePath)
        out.writeString(country)
        out.writeString(action)
        out.writeString(region)
    }

    class BulkRegionJobSerializerCreator : Parcelable.Creator<BulkRegionJobSerializer> {
        override fun createFromParcel(parcel: Parcel): BulkRegionJobSerializer {
            // Each readString returns the next string, including null, so the argument's position
            // alone decides which field it fills.
            return BulkRegionJobSerializer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BulkRegionJobSerializer?> {
            return arrayOfNulls<BulkRegionJobSerializer?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkRegionJobSerializer> = BulkRegionJobSerializerCreator()
    }
}
