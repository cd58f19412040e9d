package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents order base response entity.
 *
 * @property success Boolean value True if base response is success otherwise False.
 * @property message Message of base response.
 */
data class BaseResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("message")
    var message: String?
) : Parcelable {
    /**
     * A secondary constructor for base response entity.
     *
     * @param parcel
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Describes the contents of the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes data to parcel.
     *
     * @param parcel
     * @param flags
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null success writes a single 0. A value writes 1 and then 1 or 0, which the
        // constructor turns back into true or false, with any nonzero read as true.
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        // message comes after success on both the write and the read side. Reordering either one
        // misaligns the parcel.
        parcel.writeString(message)
    }

    /**
     * BaseResponse CREATOR companion class.
     */
    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        /**
         * Creates from parcel.
         *
         * @param parcel An input parcel.
         * @return base response.
         */
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            // The parcel constructor consumes exactly what writeToParcel produced.
            return BaseResponse(parcel)
        }

        /**
         * Creates new array of base response.
         *
         * @param size Size of the array.
         * @return Arrays of base response.
         */
        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
