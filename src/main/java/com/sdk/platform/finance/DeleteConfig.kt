/*
 * Carries the parameters of a config deletion: an affiliate id, a list of slug values and a
 * numeric seller id. Gson maps them from JSON, and the Parcel code moves them between Android
 * components. DeleteConfigRequest wraps this class and delegates its own parceling here.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeleteConfig(
    affiliateId: String?,
    slugValues: ArrayList<String>?,
    sellerId: Int?
) : Parcelable {

    @SerializedName("affiliate_id")
    private var affiliateId: String? = null

    @SerializedName("slug_values")
    private var slugValues: ArrayList<String>? = null

    @SerializedName("seller_id")
    private var sellerId: Int? = null

    /**
     * Without these assignments the properties would keep their null defaults, since the
     * parameters only shadow them.
     */
    init {
        this.affiliateId = affiliateId
        this.slugValues = slugValues
        this.sellerId = sellerId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeleteConfig) {
            return false
        }
        val otherModelObject = other as DeleteConfig
        if (this.affiliateId != otherModelObject.affiliateId) {
            return false
        }
        // ArrayList equality is element by element and in order, so the same slugs in a different
        // order do not compare equal.
        if (this.slugValues != otherModelObject.slugValues) {
            return false
        }
        if (this.sellerId != otherModelObject.sellerId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = affiliateId?.hashCode() ?: 0
        result = 31 * result + (slugValues?.hashCode() ?: 0)
        result = 31 * result + (sellerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeleteConfig(affiliateId=$affiliateId, slugValues=$slugValues, sellerId=$sellerId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: affiliateId string, slugValues string list, then a presence int and value for
     * sellerId. writeStringList handles a null list itself.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.writeString(affiliateId)
        parcel.writeStringList(slugValues)
        // An Int has no null form in a Parcel, so 0 marks null and 1 precedes the value.
        if (sellerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellerId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteConfig> = object : Parcelable.Creator<DeleteConfig> {
            override fun createFromParcel(parcelIn: Parcel): DeleteConfig {
                // Kotlin evaluates these arguments left to right, so the reads follow the write
                // order. sellerId reads its flag and then the value only when the flag is
                // non-zero.
                return DeleteConfig(
                    parcelIn.readString(),
                    parcelIn.createStringArrayList(),
                    if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                )
            }

            override fun newArray(size: Int): Array<DeleteConfig?> {
                return arrayOfNulls<DeleteConfig?>(size)
            }
        }
    }
}
