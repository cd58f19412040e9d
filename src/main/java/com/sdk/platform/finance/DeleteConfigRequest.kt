/*
 * Wraps one DeleteConfig under a "data" key as the request body for a config deletion. Its Parcel
 * form is a presence int followed by the nested DeleteConfig's own inline fields.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeleteConfigRequest(data: DeleteConfig?) : Parcelable {

    @SerializedName("data")
    private var data: DeleteConfig? = null

    /**
     * The parameter shadows the property, so this assignment is what stores it.
     */
    init {
        this.data = data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteConfigRequest) {
            return false
        }
        val otherModelObject = other as DeleteConfigRequest
        if (this.data != otherModelObject.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DeleteConfigRequest(data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested object's fields follow the flag with no size or type marker. The reader must
     * therefore know to call DeleteConfig.CREATOR next.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, parcelFlags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConfigRequest> = object : Parcelable.Creator<DeleteConfigRequest> {
            // A flag of 0 yields null and reads nothing more. Otherwise DeleteConfig.CREATOR
            // consumes its three blocks from the current position.
            override fun createFromParcel(parcelIn: Parcel): DeleteConfigRequest {
                return DeleteConfigRequest(
                    if (parcelIn.readInt() == 0) null else DeleteConfig.CREATOR.createFromParcel(parcelIn)
                )
            }

            override fun newArray(size: Int): Array<DeleteConfigRequest?> {
                return arrayOfNulls<DeleteConfigRequest?>(size)
            }
        }
    }
}
