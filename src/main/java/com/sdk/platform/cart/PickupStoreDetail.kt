/*
 * Holds a pickup store's address, contact and identity fields, mapped from JSON by Gson and
 * flattened into an Android Parcel. writeToParcel writes all seventeen fields and the parcel
 * constructor reads them back in declaration order. Strings go in directly because Parcel strings
 * may be null. uid, id and pincode each get a 0/1 presence flag before their int.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupStoreDetail(

    @SerializedName("country")
    private val country: String? = null,

    @SerializedName("state")
    private val state: String? = null,

    @SerializedName("city")
    private val city: String? = null,

    @SerializedName("phone")
    private val phone: String? = null,

    @SerializedName("area_code")
    private val areaCode: String? = null,

    @SerializedName("uid")
    private val uid: Int? = null,

    @SerializedName("area_code_slug")
    private val areaCodeSlug: String? = null,

    @SerializedName("address_type")
    private val addressType: String? = null,

    @SerializedName("area")
    private val area: String? = null,

    @SerializedName("id")
    private val id: Int? = null,

    @SerializedName("store_manager_name")
    private val storeManagerName: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("store_code")
    private val storeCode: String? = null,

    @SerializedName("landmark")
    private val landmark: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("pincode")
    private val pincode: Int? = null,

    @SerializedName("address")
    private val address: String? = null,

    ) : Parcelable {

    /**
     * Reads must mirror writeToParcel one for one. Swapping two string reads would not fail; it
     * would silently put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(phone)
        parcel.writeString(areaCode)
        // A uid of 0 still writes flag 1 and then 0, so it reads back as 0, not null. Only a
        // missing uid becomes null.
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(areaCodeSlug)
        parcel.writeString(addressType)
        parcel.writeString(area)
        // id follows the same presence-flag pattern as uid and sits between area and
        // storeManagerName on both the write and read side.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(storeManagerName)
        parcel.writeString(name)
        parcel.writeString(storeCode)
        parcel.writeString(landmark)
        parcel.writeString(email)
        // A present pincode writes 1 and then the value; an absent one writes only 0. The reader's
        // nonzero check turns that single 0 back into null.
        if (pincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        // address is the last value both here and in the constructor, so nothing else may be
        // appended after it without changing both sides.
        parcel.writeString(address)
    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate arrays when a
     * list of these objects is unparceled.
     */
    companion object CREATOR : Parcelable.Creator<PickupStoreDetail> {
        override fun createFromParcel(parcel: Parcel): PickupStoreDetail {
            return PickupStoreDetail(parcel)
        }

        override fun newArray(size: Int): Array<PickupStoreDetail?> {
            return arrayOfNulls(size)
        }
    }

}
