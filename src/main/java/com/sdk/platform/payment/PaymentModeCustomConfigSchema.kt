/*
 * Pairs a display name and business unit with an optional nested PaymentCustomConfigDetailsSchema,
 * read from JSON by Gson and sent through a Parcel. The nested object is written inline inside
 * this object's bytes, so the write and read orders of both classes must stay matched.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentModeCustomConfigSchema(
    @SerializedName("display_name")
    private var displayName: String?,
    @SerializedName("business_unit")
    private var businessUnit: String?,
    @SerializedName("custom_config")
    private var customConfig: PaymentCustomConfigDetailsSchema?
) : Parcelable {
    /**
     * A 0 flag means no nested config was written, so nothing more is read for it. Otherwise the
     * nested CREATOR consumes its own fields from the current position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else PaymentCustomConfigDetailsSchema.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(businessUnit)
        if (customConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customConfig!!.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<PaymentModeCustomConfigSchema> {
        override fun createFromParcel(parcel: Parcel): PaymentModeCustomConfigSchema {
            return PaymentModeCustomConfigSchema(parcel)
        }

        override fun newArray(size: Int): Array<PaymentModeCustomConfigSchema?> {
            return arrayOfNulls(size)
        }
    }
}
