/*
 * Holds a document record that Gson fills from JSON keys such as legal_name and verified, and that
 * can cross Android components inside a Parcel. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them: four strings, then the nullable verified flag.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Document(

    @SerializedName("legal_name")
    private var legalName: String?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("url")
    private var url: String?,

    @SerializedName("value")
    private var value: String?,

    @SerializedName("verified")
    private var verified: Boolean?,
) : Parcelable {
    /**
     * The nullable Boolean takes up to two ints. A first int of 0 means null, and nothing more is
     * read; otherwise a second int follows, where any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legalName)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(value)
        // Writing a presence marker before the value keeps a stored false distinct from null.
        verified.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(parcel)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }
}
