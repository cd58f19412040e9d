/*
 * Describes one custom object field, with an id, key, type, definition id and a list of untyped
 * values, and copies it through a Parcel. writeToParcel emits the id and key, then the value list
 * as a flag, a count and tagged elements, then the type and definition id. The private
 * constructor, reached through CREATOR, reads in that exact order, so the list sits between the
 * strings on both sides.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomObjectFieldSchema(
    @SerializedName("_id") private val id: String? = null,
    @SerializedName("key") private val key: String? = null,
    @SerializedName("value") private val value: ArrayList<Any?>? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("definition_id") private val definitionId: String? = null,
) : Parcelable {
    private constructor(`in`: Parcel) : this(
            `in`.readString(),
            `in`.readString(),
            if (`in`.readInt() == 0) null else ArrayList<Any?>().apply {
                val size = `in`.readInt()
                for (i in 0 until size) {
                    add(`in`.readValue(CustomObjectFieldSchema::class.java.classLoader))
                }
            },
            `in`.readString(),
            `in`.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value.size)
            for (item in value) {
                dest.writeValue(item)
            }
        }
        dest.writeString(type)
        dest.writeString(definitionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomObjectFieldSchema> =
           CustomObjectFieldSchemaCreator()
    }

    class CustomObjectFieldSchemaCreator :
           Parcelable.Creator<CustomObjectFieldSchema> {
        override fun createFromParcel(`in`: Parcel): CustomObjectFieldSchema {
            return CustomObjectFieldSchema(`in`)
        }

        override fun newArray(size: Int): Array<CustomObjectFieldSchema?> {
            return arrayOfNulls(size)
        }
    }
}
