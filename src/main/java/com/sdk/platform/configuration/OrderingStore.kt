/*
 * Describes one store entry (address, ids, names, type, codes, pincode) as Gson-mapped fields and
 * flattens it into a Parcel. Each nullable Int and object field gets a leading 0/1 presence int,
 * and strings go straight through writeString. createFromParcel reads the values back in the same
 * order, so adding or moving a field means changing both methods together.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingStore(
    @SerializedName("address")
    var address: OptedStoreAddress?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("uid")
    var uid: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("display_name")
    var displayName: String?,
    @SerializedName("store_type")
    var storeType: String?,
    @SerializedName("store_code")
    var storeCode: String?,
    @SerializedName("pincode")
    var pincode: Int?,
    @SerializedName("code")
    var code: String?,
) : Parcelable {

    /**
     * Write order: address block, id, uid block, name, displayName, storeType, storeCode, pincode
     * block, code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        val uid = this.uid
        // A uid of 42 writes 1 then 42, while null writes just 0, so the stream for a null uid is
        // one int shorter.
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(storeType)
        parcel.writeString(storeCode)
        val pincode = this.pincode
        if (pincode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pincode)
        }
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingStore> {
        override fun createFromParcel(parcel: Parcel): OrderingStore {
            // Kotlin evaluates constructor arguments left to right, so each read here takes the
            // next value in the order writeToParcel wrote it. For a nullable field the first
            // readInt is the flag, and the value is read only when that flag is non-zero.
            return OrderingStore(
                if (parcel.readInt() == 0) null else OptedStoreAddress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderingStore?> {
            return arrayOfNulls(size)
        }
    }
}
