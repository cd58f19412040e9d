/*
 * Carries the type and id of a path mapping's source record and parcels them as two strings,
 * written and read in the same order. It writes no flag or length of its own, so the enclosing
 * PathMappingSchema decides whether it is present at all.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PathSourceSchema(
    @SerializedName("type")
    private var type: String?,
    @SerializedName("id")
    private var id: String?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathSourceSchema) return false
        return  this.type == other.type && this.id == other.id
    }

    override fun hashCode(): Int {
        var hash = type.hashCode()
        hash = hash*31+id.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PathSourceSchema(type=$type, id=$id)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is type then id, and the creator below reads in that order; a null string
        // survives the round trip as null.
        parcel.writeString(type)
        parcel.writeString(id)
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<PathSourceSchema> = PathSourceSchemaCreator()}
    class PathSourceSchemaCreator: Parcelable.Creator<PathSourceSchema> {
        override fun createFromParcel(parcel: Parcel): PathSourceSchema {
            return  PathSourceSchema(
               parcel.readString(),
               parcel.readString()
            )

        }
        override fun newArray(size: Int): Array<PathSourceSchema?> {
         return arrayOfNulls(size)
        }
    }
}
