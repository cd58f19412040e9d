/*
 * Describes the schema rules for an attribute, such as its allowed values, whether it is mandatory
 * or multi-valued, and an optional range, with Gson JSON names. It copies these rules through a
 * Parcel. AttributeSchemaRange parcels the nested range itself, behind a presence flag.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributeMaster (
    @SerializedName("allowed_values")
    private val allowedValues: ArrayList<String>? = null,
    @SerializedName("format")
    private val format: String? = null,
    @SerializedName("mandatory")
    private val mandatory: Boolean? = null,
    @SerializedName("multi")
    private val multi: Boolean? = null,
    @SerializedName("range")
    private val range: AttributeSchemaRange? = null,
    @SerializedName("type")
    private val type: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null, so this field needs no separate flag.
        parcel.writeStringList(allowedValues)
        parcel.writeString(format)
        // Each Boolean? is written as a presence flag followed by 0 or 1; mandatory=true with
        // multi=null writes 1, 1, 0.
        if (mandatory == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (mandatory) 1 else 0)
        }
        if (multi == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (multi) 1 else 0)
        }
        if (range == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            range.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributeMaster> {
        override fun createFromParcel(parcel: Parcel): AttributeMaster {
            return AttributeMaster(
                allowedValues = parcel.createStringArrayList(),
                format = parcel.readString(),
                mandatory = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                multi = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                range = if (parcel.readInt() != 0) AttributeSchemaRange.CREATOR.createFromParcel(parcel) else null,
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttributeMaster?> {
            return arrayOfNulls(size)
        }
    }
}
