/*
 * Wraps an optional list of tag strings, read from JSON by Gson and sent through a Parcel as a
 * single string list.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemoveHandpickedSchema(
    @SerializedName("tags")
    private var tags: ArrayList<String>?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveHandpickedSchema) return false
        return  this.tags == other.tags
    }

    override fun hashCode(): Int {
        // With only one field, the hash is the list's element-based hash, or 0 when tags is null.
        return tags.hashCode()
    }

    override fun toString(): String {
        return "RemoveHandpickedSchema(tags=$tags)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's string-list writer records the length itself, so no separate presence flag is
        // written, and createStringArrayList in the creator reads a null list back as null.
        parcel.writeStringList(tags)
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<RemoveHandpickedSchema> = RemoveHandpickedSchemaCreator()}
    class RemoveHandpickedSchemaCreator: Parcelable.Creator<RemoveHandpickedSchema> {
        override fun createFromParcel(parcel: Parcel): RemoveHandpickedSchema {
            return  RemoveHandpickedSchema(
               parcel.createStringArrayList()
            )

        }
        override fun newArray(size: Int): Array<RemoveHandpickedSchema?> {
         return arrayOfNulls(size)
        }
    }
}
