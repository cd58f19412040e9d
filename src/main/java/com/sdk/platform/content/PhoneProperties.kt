/*
 * Holds one phone entry as a key, a code and a number, all optional strings, mapped from JSON with
 * Gson and parcelled as three strings in declaration order. PhoneSchema writes a list of these
 * back to back, so this writeToParcel must stay in step with the creator, or every later entry in
 * that list would be misread.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PhoneProperties(
    @SerializedName("key")
    private var key: String?,
    @SerializedName("code")
    private var code: String?,
    @SerializedName("number")
    private var number: String?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneProperties) return false
        return  this.key == other.key && this.code == other.code && this.number == other.number
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so an entry with all three fields null hashes to 0*31+0, then
        // *31+0, which gives 0.
        var hash = key.hashCode()
        hash = hash*31+code.hashCode()
        hash = hash*31+number.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PhoneProperties(key=$key, code=$code, number=$number)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(code)
        parcel.writeString(number)
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<PhoneProperties> = PhonePropertiesCreator()}
    class PhonePropertiesCreator: Parcelable.Creator<PhoneProperties> {
        override fun createFromParcel(parcel: Parcel): PhoneProperties {
            return  PhoneProperties(
               parcel.readString(),
               parcel.readString(),
               parcel.readString()
            )

        }
        override fun newArray(size: Int): Array<PhoneProperties?> {
         return arrayOfNulls(size)
        }
    }
}
