/*
 * Wraps the staff_users list of AppStaff records and carries it through an Android Parcel. The
 * list is written as 0 for null, or as 1, its size and each AppStaff's own fields in order. The
 * constructor reads the same layout back and rebuilds each entry with AppStaff.CREATOR.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppStaffResponse(
        @SerializedName("staff_users")
        private var staffUsers: ArrayList<AppStaff>? = null
) : Parcelable {

/**
* Secondary Constructor.
* */

    constructor(parcelIn: Parcel) : this(
            when {
                parcelIn.readInt() == 0 -> null
                else -> {
                    // An empty list arrives as 1, 0 and comes back as an empty list, not null.
                    val dataSize = parcelIn.readInt()
                    val arrayList = ArrayList<AppStaff>(dataSize)
                    repeat(dataSize) {
                        arrayList.add(AppStaff.CREATOR.createFromParcel(parcelIn))
                    }
                    arrayList
                }
            }
    )

/**
* This function is used to write in parcel object.
* */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            staffUsers == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The size must come before the items because the constructor reads it to know how
                // many AppStaff records follow.
                dest.writeInt(staffUsers?.size!!)
                staffUsers?.let { data ->
                    data.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

/**
* This function is used to describe content in a parcel.
* */

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppStaffResponse> {
        override fun createFromParcel(parcel: Parcel): AppStaffResponse {
            return AppStaffResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppStaffResponse?> {
            return arrayOfNulls(size)
        }
    }
}
