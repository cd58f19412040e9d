/*
 * Holds a Page together with a list of AppStaff entries and carries both through an Android
 * Parcel. Each part starts with a 1/0 presence flag. The list then records its count and each
 * item's own encoding, which the constructor reads back through Page.CREATOR and AppStaff.CREATOR.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class AppStaffListResponse(

        @SerializedName("page")
        private var page: Page? = null,

        @SerializedName("items")
        private var items: ArrayList<AppStaff>? = null
) : Parcelable {

/**
* This function is constructor of class.
* */

    constructor(parcelIn: Parcel) : this(
            when(parcelIn.readInt()) {
                0 -> null
                else -> Page.CREATOR.createFromParcel(parcelIn)
            },
            when(parcelIn.readInt()) {
                0 -> null
                else -> {
                    // The count comes before the items so the loop makes exactly that many
                    // AppStaff.CREATOR calls; two staff give 1, 2, then both records.
                    val data = parcelIn.readInt()
                    val arrayList = ArrayList<AppStaff>(data)
                    repeat(data) {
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
        page?.let { page ->
            dest.writeInt(1)
            page.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        when {
            items == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The count written here is what the constructor's repeat loop uses, so it has to
                // equal the number of items written below.
                dest.writeInt(items?.size!!)
                items?.let {list ->
                    list.forEach {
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

    companion object CREATOR : Parcelable.Creator<AppStaffListResponse> {
        override fun createFromParcel(parcel: Parcel): AppStaffListResponse {
            return AppStaffListResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppStaffListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
