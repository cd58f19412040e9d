/*
 * Pairs a type string with a value string, both optional, mapped from JSON by Gson and carried as
 * a Parcelable. equals and hashCode use both fields, and the parcel holds type then value, which
 * the creator reads in the same order.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ResourceContent(
    @SerializedName("type")
    private var type: String?,
    @SerializedName("value")
    private var value: String?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceContent) return false
        return  this.type == other.type && this.value == other.value
    }

    override fun hashCode(): Int {
        // With type and value both null, the hash is 0*31+0, which is 0.
        var hash = type.hashCode()
        hash = hash*31+value.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ResourceContent(type=$type, value=$value)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed because Parcel strings carry their own null marker.
        parcel.writeString(type)
        parcel.writeString(value)
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<ResourceContent> = ResourceContentCreator()}
    class ResourceContentCreator: Parcelable.Creator<ResourceContent> {
        override fun createFromParcel(parcel: Parcel): ResourceContent {
            return  ResourceContent(
               parcel.readString(),
               parcel.readString()
            )

        }
        override fun newArray(size: Int): Array<ResourceContent?> {
         return arrayOfNulls(size)
        }
    }
}
