/*
 * Carries one custom object summary, mapped from JSON through the Gson field names, and flattens
 * it into a Parcel. The four strings go first, since Parcel.writeString handles null itself. Each
 * nullable count follows as a flag and a value. The private constructor reads in exactly this
 * order, so reordering either side shifts every later read.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomObjectEntry(
    @SerializedName("_id") private val id: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("updated_at") private val updatedAt: String? = null,
    @SerializedName("entries_count") private val entriesCount: Int? = null,
    @SerializedName("fields_count") private val fieldsCount: Int? = null,
) : Parcelable {
    /**
     * Each count first consumes its flag with readInt; only when the flag is nonzero is a second
     * readInt taken as the value.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(updatedAt)
        // Example: entriesCount 7 writes 1 then 7, while null writes only 0, so the reader never
        // takes a value that was not written.
        if (entriesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entriesCount)
        }
        if (fieldsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fieldsCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomObjectEntry> = CustomObjectEntryCreator()
    }

    class CustomObjectEntryCreator : Parcelable.Creator<CustomObjectEntry> {
        override fun createFromParcel(`in`: Parcel): CustomObjectEntry {
            return CustomObjectEntry(`in`)
        }

        override fun newArray(size: Int): Array<CustomObjectEntry?> {
            return arrayOfNulls(size)
        }
    }

}
