/*
 * Pairs an optional success flag with an optional integer uid, both mapped by Gson from JSON, and
 * passes them through a Parcel. Each field is written as a presence int followed, when the field
 * is present, by its value, with success first and uid second. The two fields are combined in
 * equals and hashCode.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Success Response1
 */
public class SuccessResponse1(
    @SerializedName("success")
    private var success: Boolean? = null,

    @SerializedName("uid")
    private var uid: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResponse1) return false
        if (success != other.success) return false
        if (uid != other.uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Boolean hash is 1231 for true and 1237 for false. With success = true and uid =
        // 7 the result is 31 × 1231 + 7 = 38168.
        var result = success?.hashCode() ?: 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuccessResponse1(success=$success, uid=$uid)"
    }

    /**
     * The full layout is the success flag, the optional 1 or 0 value, the uid flag, and the
     * optional uid. For success = null and uid = 7 that is 0, 1, 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (success!!) 1 else 0)
            }
            if (uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uid!!)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<SuccessResponse1> {
        override fun createFromParcel(parcel: Parcel): SuccessResponse1 {
            return with(parcel) {
                val successCond = parcel.readInt()
                // When the success flag is 0 no value int follows, so the next read is already the
                // uid flag.
                val successLocal: Boolean? = if (successCond == 0) null else readInt() != 0
                val uidCond = parcel.readInt()
                val uidLocal: Int? = if (uidCond == 0) null else readInt()
                SuccessResponse1(
                    successLocal, uidLocal
                )
            }
        }

        override fun newArray(size: Int): Array<SuccessResponse1?> {
            return arrayOfNulls(size)
        }
    }
}
