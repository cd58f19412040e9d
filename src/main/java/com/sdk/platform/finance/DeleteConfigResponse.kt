/*
 * Holds the reply to a config deletion: a nullable success flag and a message. Gson fills both
 * from JSON. The Parcel code writes success as flagged ints and message as a plain string, and
 * reads them back in that order.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeleteConfigResponse(
    success: Boolean?,
    message: String?
) : Parcelable {

    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("message")
    private var message: String? = null

    init {
        this.success = success
        this.message = message
    }

    /**
     * Two responses are equal only when both success and message match. Null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteConfigResponse) {
            return false
        }
        val otherModelObject = other as DeleteConfigResponse
        if (this.success != otherModelObject.success) {
            return false
        }
        if (this.message != otherModelObject.message) {
            return false
        }
        return true
    }

    /**
     * With success=true and message null, the result is true.hashCode() * 31. A null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeleteConfigResponse(success=$success, message=$message)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Encodes success as null → [0], false → [1,0], true → [1,1]. The message string follows with
     * its own null marker.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConfigResponse> = object : Parcelable.Creator<DeleteConfigResponse> {
            // Any non-zero second int decodes as true. The flag is read before the value because
            // arguments are evaluated left to right.
            override fun createFromParcel(parcelIn: Parcel): DeleteConfigResponse {
                return DeleteConfigResponse(
                    if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
                    parcelIn.readString()
                )
            }

            override fun newArray(size: Int): Array<DeleteConfigResponse?> {
                return arrayOfNulls<DeleteConfigResponse?>(size)
            }
        }
    }
}
