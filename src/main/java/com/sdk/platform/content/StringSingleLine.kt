/*
 * Holds a name, a list_enabled flag, a category, a type and a list of validation schemas. Gson
 * fills it from JSON, and Parcelable lets Android pass it between components. The write order in
 * writeToParcel is the contract the private Parcel constructor reads against.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StringSingleLine( @SerializedName("name")
                            private val name:String? = null,

                            @SerializedName("list_enabled")
                            private val listEnabled: Boolean? = null,

                            @SerializedName("category")
                            private val category: String? = null,

                            @SerializedName("type")
                            private val type: String? = null,

                            @SerializedName("supported_validations")
                            private val supportedValidations: ArrayList<SupportedValidationsSchema>? = null): Parcelable {
    /**
     * Reads in write order: name, then the flag and value for listEnabled, then category and type
     * as nullable strings, then the flagged list.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<SupportedValidationsSchema>().apply {
                // Repeats once per written item count, and a count of zero yields an empty list
                // rather than null.
                repeat(parcel.readInt()) {
                    this.add(SupportedValidationsSchema.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // listEnabled = true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
        if(listEnabled == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(listEnabled)1 else 0)}
        parcel.writeString(category)
        parcel.writeString(type)
        // Each validation writes itself after the count, so its own writeToParcel and CREATOR must
        // agree for this list to read back.
        if(supportedValidations == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(supportedValidations.size); supportedValidations.forEach { it.writeToParcel(parcel,flags) }}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringSingleLine> {
        override fun createFromParcel(parcel: Parcel): StringSingleLine {
            return StringSingleLine(parcel)
        }

        override fun newArray(size: Int): Array<StringSingleLine?> {
            return arrayOfNulls(size)
        }
    }

}
