/*
 * Holds a quantity's unit and its optional numeric value, Gson-named and Parcelable, with equality
 * and hashing over both fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NetQuantity(

    @SerializedName("unit")
    private val unit: String ? ,

    @SerializedName("value")
    private val value: Double ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetQuantity) return false
        if (this.unit != other.unit) return  false
        // Boxed comparison, so NaN equals NaN and 0.0 differs from -0.0
        if (this.value as Any? != other.value) return  false
        return true
    }

    override fun hashCode(): Int {
        var result = unit?.hashCode() ?: 0
        // Uses the boxed Double's hashCode, which agrees with the boxed comparison in equals, so
        // values that equals treats as the same also hash the same.
        result = 31 *  result+ (value?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "NetQuantity(unit=$unit, value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unit)
        dest.apply {
            // writeDouble has no form for null, so a flag comes first: 0 alone for null, or 1 then
            // the double; for example, 2.5 writes 1 and then 2.5.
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
        val CREATOR: Parcelable.Creator<NetQuantity> = 
        object : Parcelable.Creator<NetQuantity> {
            override fun createFromParcel(source: Parcel): NetQuantity {
        val unit = source.readString()
        // Reads the double only when the flag is nonzero, which keeps the parcel position aligned
        // with what writeToParcel wrote.
        val value = if (source.readInt() == 0) null else source.readDouble()
        return NetQuantity(unit,value)
            }

            override fun newArray(size: Int): Array<NetQuantity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
