/*
 * Pairs a definition id with a list of untyped values and writes both to a Parcel. The id goes as
 * a string, and the list as a flag, a count and one tagged value per element. The private
 * constructor, used by the creator class, reads the same sequence back.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomObjectEntryFieldSchema(
    @SerializedName("definition_id") private val definitionId: String? = null,
    @SerializedName("value") private val value: ArrayList<Any?>? = null
) : Parcelable {

    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        if (`in`.readInt() == 0) null else ArrayList<Any?>().apply {
            val size = `in`.readInt()
            for (i in 0 until size) {
                // readValue needs a class loader for Parcelable or Serializable elements; this
                // uses the one that loaded this class.
                add(`in`.readValue(CustomObjectEntryFieldSchema::class.java.classLoader))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(definitionId)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value.size)
            for (item in value) {
                // writeValue tags each element with its type, so each element must be a type
                // Parcel supports, such as String, Integer, Double, List or Map; any other type
                // makes the call throw.
                dest.writeValue(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomObjectEntryFieldSchema> =
            CustomObjectEntryFieldSchemaCreator()
    }

    class CustomObjectEntryFieldSchemaCreator :
        Parcelable.Creator<CustomObjectEntryFieldSchema> {
        override fun createFromParcel(parcel: Parcel): CustomObjectEntryFieldSchema {
            return CustomObjectEntryFieldSchema(parcel)
        }

        override fun newArray(size: Int): Array<CustomObjectEntryFieldSchema?> {
            return arrayOfNulls(size)
        }
    }
}
