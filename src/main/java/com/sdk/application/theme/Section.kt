/*
 * Parcels a theme section as one Gson JSON string and reads it back with Gson, which is how the
 * untyped props and blocks maps cross a parcel.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One section of a theme page: its name, props, blocks and predicate.
 */
data class Section(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("props")
    var props: HashMap<String, Any>? = null,
    @SerializedName("blocks")
    var blocks: ArrayList<HashMap<String, Any>>? = null,
    @SerializedName("predicate")
    var predicate: Predicate? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // Gson reads the Any values in props and blocks as its own generic types, so a number
            // comes back as a Double and a nested object as a map.
            return Gson().fromJson(parcel.readString(), Section::class.java)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
