/*
 * Holds one staff member's record: an id, an order flag, a list of store ids and seven strings.
 * Gson reads it from the annotated JSON keys, and it passes between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Strings travel directly, while the Boolean and the Int list each start with a 1/0 presence
 * flag so that null survives the round trip.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppStaff(
        /*
        * staff id*/
        @SerializedName("_id")
        private var id: String? = null,

        /*
        * order incent*/
        @SerializedName("order_incent")
        private var orderIncent: Boolean? = null,

        /*
        * store ids*/
        @SerializedName("stores")
        private var stores: ArrayList<Int>? = null,

        @SerializedName("application")
        private var application: String? = null,

        @SerializedName("title")
        private var title: String? = null,

        @SerializedName("user")
        private var user: String? = null,

        /*
       * employee code*/
        @SerializedName("employee_code")
        private var employeeCode: String? = null,

        /*
        * first name of user.*/
        @SerializedName("first_name")
        private var firstName: String? = null,

        /*
       * last name of user.*/
        @SerializedName("last_name")
        private var lastName: String? = null,

        /*
        * profile pic url*/
        @SerializedName("profile_pic_url")
        private var profilePicUrl: String? = null

) : Parcelable {

/**
* Secondary Constructor to initialize class.
* */

    constructor(parcelIn: Parcel) : this(
            parcelIn.readString(),
            if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
            when {
                // List layout is 0 for null, otherwise 1, the size, then each Int. So stores [4,
                // 9] becomes 1, 2, 4, 9, and an empty list becomes 1, 0, keeping empty and null
                // distinct.
                parcelIn.readInt() == 0 -> null
                else -> {
                    // The size is read first so the loop consumes exactly as many Ints as were
                    // written.
                    val data = parcelIn.readInt()
                    val arrayList = ArrayList<Int>(data)
                    repeat(data) { arrayList.add(parcelIn.readInt()) }
                    arrayList
                }
            },
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString(),
            parcelIn.readString()
    )

/**
* This function is used to write in parcel object.
* */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The Boolean is stored as Ints: true as 1, 1, false as 1, 0 and null as a lone 0. The
        // constructor maps a nonzero second Int back to true.
        orderIncent?.let {
            dest.writeInt(1)
            dest.writeInt(when(it) {
                true -> 1
                else -> 0
            })
        } ?: kotlin.run { dest.writeInt(0) }
        when {
            stores == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // This size is what the constructor's repeat loop uses to decide how many Ints to
                // read.
                dest.writeInt(stores?.size!!)
                repeat(stores?.size!!) {
                    stores?.get(it)?.let { data ->
                        dest.writeInt(data)
                    }
                }
            }
        }
        // These seven strings must keep the constructor's order, since nothing in the parcel names
        // them.
        dest.writeString(application)
        dest.writeString(title)
        dest.writeString(user)
        dest.writeString(employeeCode)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(profilePicUrl)
    }

/**
* This function is used to describe content in a parcel.
* */

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AppStaff> {
        override fun createFromParcel(parcel: Parcel): AppStaff {
            return AppStaff(parcel)
        }

        override fun newArray(size: Int): Array<AppStaff?> {
            return arrayOfNulls(size)
        }
    }
}
