/*
 * Holds a unit string and an optional Double value in the same shape as NetQuantity, Gson-named
 * and Parcelable, with equality and hashing over both fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NetQuantityResponse(

    @SerializedName("unit")
    private val unit: String ? ,

    @SerializedName("value")
    private val value: Double ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetQuantityResponse) return false
        if (this.unit != other.unit) return  false
        // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
        if (this.value as Any? != other.value) return  false
        return true
    }

    override fun hashCode(): Int {
        var result = unit?.hashCode() ?: 0
        // Hashes the boxed Double, which matches the boxed comparison in equals; a null value adds
        // 0.
        result = 31 *  result+ (value?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "NetQuantityResponse(unit=$unit, value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unit)
        dest.apply {
            // A flag guards the value because writeDouble cannot store null: a null value writes
            // only 0, and 3.0 writes 1 then 3.0.
            if (value == null) writeInt(0)
                else{
                this.writeInt(1)
                this.apply {
                    writeDouble(value)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetQuantityResponse> = 
        object : Parcelable.Creator<NetQuantityResponse> {
            override fun createFromParcel(source: Parcel): NetQuantityResponse {
        val unit = source.readString()
        // The double is read only after a nonzero flag, so later reads stay aligned with the
        // layout that writeToParcel produced.
        val value = if (source.readInt() == 0) null else source.readDouble()
        return NetQuantityResponse(unit,value)
            }

            override fun newArray(size: Int): Array<NetQuantityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
