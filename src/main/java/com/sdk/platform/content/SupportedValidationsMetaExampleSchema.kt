/*
 * Holds a name and a value string, mapped from JSON by Gson and passed as a Parcelable. Both go
 * through writeString and readString in the same order, and those calls carry null without any
 * extra flag.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupportedValidationsMetaExampleSchema(
                                                @SerializedName("name")
                                                private val name: String? = null,

                                                @SerializedName("value")
                                                private val value: String? = null
): Parcelable {
    /**
     * Reads name and then value, mirroring writeToParcel. Since both are strings, swapping either
     * order would not fail but would quietly swap the two values.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportedValidationsMetaExampleSchema> {
        override fun createFromParcel(parcel: Parcel): SupportedValidationsMetaExampleSchema {
            return SupportedValidationsMetaExampleSchema(parcel)
        }

        override fun newArray(size: Int): Array<SupportedValidationsMetaExampleSchema?> {
            return arrayOfNulls(size)
        }
    }

}
