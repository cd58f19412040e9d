/*
 * Describes a resource by name and key with an optional count of its definitions, held as a
 * Double, deserialised by Gson and passed as a Parcelable. The two strings are written directly,
 * and the count follows behind a presence int so that null and 0.0 stay distinct after the round
 * trip.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ResourceSchema(
    @SerializedName("name")
    private var name: String?,
    @SerializedName("key")
    private var key: String?,
    @SerializedName("definitions_count")
    private var definitionsCount: Double?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceSchema) return false
        return  this.name == other.name && this.key == other.key && this.definitionsCount == other.definitionsCount
    }

    override fun hashCode(): Int {
        var hash = name.hashCode()
        hash = hash*31+key.hashCode()
        // A null count contributes 0 to the hash.
        hash = hash*31+definitionsCount.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ResourceSchema(name=$name, key=$key, definitionsCount=$definitionsCount)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        // For a definitionsCount of 3.0 the parcel gets 1 and then 3.0; for null it gets only 0,
        // and the creator then skips reading a double.
        parcel.writeInt(if(definitionsCount==null) 0 else 1 )
        definitionsCount?.let{ parcel.writeDouble(definitionsCount ?: 0.0) }
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<ResourceSchema> = ResourceSchemaCreator()}
    class ResourceSchemaCreator: Parcelable.Creator<ResourceSchema> {
        override fun createFromParcel(parcel: Parcel): ResourceSchema {
            return  ResourceSchema(
               parcel.readString(),
               parcel.readString(),
               parcel.readInt().let { if(it==0) null else parcel.readDouble() }
            )

        }
        override fun newArray(size: Int): Array<ResourceSchema?> {
         return arrayOfNulls(size)
        }
    }
}
