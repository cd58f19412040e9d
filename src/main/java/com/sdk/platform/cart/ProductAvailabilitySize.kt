/*
 * Holds one size option of a product, filled from JSON by Gson under the serialized keys, and lets
 * it pass between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: display, value, then the availability flag.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductAvailabilitySize(
    @SerializedName("display")
    var display: String?,

    @SerializedName("value")
    var value: String?,

    @SerializedName("is_available")
    var isAvailable: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(value)
        // Nullable boolean: presence flag, then 1/0 for the value
        val isAvailable = this.isAvailable
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAvailabilitySize> {
        override fun createFromParcel(parcel: Parcel): ProductAvailabilitySize {
            return ProductAvailabilitySize(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductAvailabilitySize?> {
            return arrayOfNulls(size)
        }
    }
}
