/*
 * Holds two optional Boolean flags, five nullable strings and an optional Int, which Gson maps
 * from keys such as completed, _id and __v, and writes them to a Parcel in declaration order. Each
 * nullable Boolean and Int gets a presence int before its value. The strings rely on writeString's
 * own null handling. The nested creator reads the fields back in this exact sequence.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Job(
    @SerializedName("completed") private var completed: Boolean?=null,
    @SerializedName("is_active") private var isActive: Boolean?=null,
    @SerializedName("_id") private var id: String?=null,
    @SerializedName("campaign") private var campaign: String?=null,
    @SerializedName("application") private var application: String?=null,
    @SerializedName("created_at") private var createdAt: String?=null,
    @SerializedName("updated_at") private var updatedAt: String?=null,
    @SerializedName("__v") private var v: Int?=null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean becomes two ints: completed = false writes 1, 0 and true writes 1, 1, while
        // null writes only 0.
        if(completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed!!) 1 else 0)
        }
        if(isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive!!) 1 else 0)
        }
        parcel.writeString(id)
        parcel.writeString(campaign)
        parcel.writeString(application)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // v uses the same flag-then-value layout, so null writes 0 and 5 writes 1, 5.
        if(v == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(v!!)
        }
    }

    class JobCreator : Parcelable.Creator<Job> {
        override fun createFromParcel(parcel: Parcel): Job {
            return com.sdk.platform.communication.Job(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero value reads back as true, which matches the 1 written for true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<Job?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<Job> = JobCreator()
    }
}
