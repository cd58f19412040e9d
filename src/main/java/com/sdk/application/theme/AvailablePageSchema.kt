/*
 * Parcels a theme page by writing the whole object as one Gson JSON string and rebuilding it from
 * that string, so the nested sections travel in their JSON form rather than through their own
 * parcel code.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A page of the applied theme and its sections.
 */
data class AvailablePageSchema(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("sections")
    var sections: ArrayList<Section>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new Gson is made per call; by Gson's default, null fields are left out of the JSON and
        // read back as null.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePageSchema> {
        override fun createFromParcel(parcel: Parcel): AvailablePageSchema {
            return Gson().fromJson(parcel.readString(), AvailablePageSchema::class.java)
        }

        override fun newArray(size: Int): Array<AvailablePageSchema?> {
            return arrayOfNulls(size)
        }
    }
}
