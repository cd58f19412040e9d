/*
 * Holds one phone entry (a number, a numeric country code and three nullable flags) whose fields
 * Gson maps from snake_case JSON keys, and which Android can pass between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel form a pair: each nullable non-string
 * field goes out as a presence int followed by its value, and the reader must consume the same
 * ints in the same order. equals, hashCode and toString cover the same five fields, so a new
 * constructor field must be added to each of them and to both parcel methods.
 */
package com.sdk.platform.lead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PhoneNumber(

    /*
     Phone number
   */
    @SerializedName("phone")
    private var phone: String?,

    /*
     Country code
   */
    @SerializedName("country_code")
    private var countryCode: Int?,

    /*
     Active status
   */
    @SerializedName("active")
    private var active: Boolean?,

    /*
     Primary status
   */
    @SerializedName("primary")
    private var primary: Boolean?,

    /*
     Verified status
   */
    @SerializedName("verified")
    private var verified: Boolean?


) : Parcelable {

    /**
     * Two instances are equal only when all five fields match, and two nulls in the same field
     * count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false

        if (phone != other.phone) return false
        if (countryCode != other.countryCode) return false
        if (active != other.active) return false
        if (primary != other.primary) return false
        if (verified != other.verified) return false

        return true
    }

    /**
     * Folds the fields in constructor order with multiplier 31, and a null field adds 0, so equal
     * objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = phone?.hashCode() ?: 0
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (primary?.hashCode() ?: 0)
        result = 31 * result + (verified?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhoneNumber(phone=$phone, countryCode=$countryCode, active=$active, primary=$primary, verified=$verified)"
    }

    /**
     * A null countryCode writes the single int 0, while a value such as 91 writes 1 then 91.
     * Booleans use the same flag followed by 1 for true or 0 for false, so null, true and false
     * stay distinct.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        if (countryCode == null)
        parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(countryCode!!)
        }
        if (active == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (active == true) 1 else 0)
        }
        if (primary == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (primary == true) 1 else 0)
        }
        if (verified == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (verified == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumber> {
            override fun createFromParcel(parcel: Parcel): PhoneNumber {
                // Each conditional reads the presence flag first and reads a second int only when
                // the flag is non-zero, which mirrors writeToParcel.
                return PhoneNumber(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

}
