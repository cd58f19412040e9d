/*
 * Carries lists of codes, iins, types and networks plus a nested uses value. Gson reads them from
 * JSON and Android Parcels move them between components. The parcel constructor reads the fields
 * in exactly the order writeToParcel writes them.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentModes(

    @SerializedName("codes")
    private val codes: ArrayList<String>? = null,

    @SerializedName("iins")
    private val iins: ArrayList<String>? = null,

    @SerializedName("types")
    private val types: ArrayList<String>? = null,

    @SerializedName("networks")
    private val networks: ArrayList<String>? = null,

    @SerializedName("uses")
    private val uses: PaymentAllowValue? = null,

    ) : Parcelable {

    /**
     * A list written as null comes back as null from createStringArrayList, so null lists survive
     * a round trip without a separate flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else PaymentAllowValue.CREATOR.createFromParcel(parcel),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(codes)
        parcel.writeStringList(iins)
        parcel.writeStringList(types)
        parcel.writeStringList(networks)
        // uses is an object, so it is guarded by a 0/1 presence flag that the parcel constructor
        // checks before calling PaymentAllowValue.CREATOR.
        if (uses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uses.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModes> {
        override fun createFromParcel(parcel: Parcel): PaymentModes {
            return PaymentModes(parcel)
        }

        override fun newArray(size: Int): Array<PaymentModes?> {
            return arrayOfNulls(size)
        }
    }

}
