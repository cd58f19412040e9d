/*
 * Wraps one domain name read by Gson from the "name" key. Equality, hash code and string form all
 * depend only on that name, so instances compare by value. It travels through a Parcel as a single
 * string.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DomainsForApp(
    @SerializedName("name")
    private val name: String
) : Parcelable {
    /**
     * The non-null assertion holds for values written by writeToParcel, since name is non-null; a
     * Parcel holding a null string here throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainsForApp) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override  fun toString(): String {
        return "DomainsForApp(name=$name)"
    }


    companion object CREATOR : Parcelable.Creator<DomainsForApp> {
        override fun createFromParcel(parcel: Parcel): DomainsForApp {
            return DomainsForApp(parcel)
        }

        override fun newArray(size: Int): Array<DomainsForApp?> {
            return arrayOfNulls(size)
        }

    }
}
