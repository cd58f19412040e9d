/*
 * Carries four optional integer bounds named lt, gt, lte and gte, which Gson reads from JSON, and
 * parcels them for Android. Each bound is written as a presence int, followed by its value only
 * when it is set. createFromParcel reads the bounds back in the same fixed order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ArithmeticOperations(
    @SerializedName("lt") private var lt: Int?,
    @SerializedName("gt") private var gt: Int?,
    @SerializedName("lte") private var lte: Int?,
    @SerializedName("gte") private var gte: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field costs one int and a set one costs two. For example, lt = 5 with the rest null
     * gives the ints 1, 5, 0, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (lt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lt!!)
        }
        if (gt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gt!!)
        }
        if (lte == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lte!!)
        }
        if (gte == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gte!!)
        }
    }

    class ArithmeticOperationsCreator : Parcelable.Creator<ArithmeticOperations> {
        override fun createFromParcel(parcel: Parcel): ArithmeticOperations {
            return ArithmeticOperations(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<ArithmeticOperations?> {
            return arrayOfNulls<ArithmeticOperations?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArithmeticOperations> = ArithmeticOperationsCreator()
    }
}
