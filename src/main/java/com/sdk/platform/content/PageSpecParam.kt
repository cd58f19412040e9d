/*
 * Holds a key with an optional required flag, mapped from JSON through Gson's serialized names and
 * carried between Android components as a Parcelable. writeToParcel and the nested creator must
 * handle the same fields in the same order.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PageSpecParam(
    @SerializedName("key")
    private var key: String?,
    @SerializedName("required")
    private var required: Boolean?,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageSpecParam) return false
        return  this.key == other.key && this.required == other.required
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value yields 0, so a null key hashes without throwing.
        var hash = key.hashCode()
        hash = hash*31+required.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PageSpecParam(key=$key, required=$required)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // A presence flag goes before the value so that a null required comes back as null, not
        // false; true writes 1 then 1, and null writes only 0.
        parcel.writeInt(if(required==null) 0 else 1 )
        required?.let { parcel.writeInt(if(it) 1 else 0) }
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<PageSpecParam> = PageSpecParamCreator()}
    class PageSpecParamCreator: Parcelable.Creator<PageSpecParam> {
        override fun createFromParcel(parcel: Parcel): PageSpecParam {
            return  PageSpecParam(
               parcel.readString(),
                parcel.readInt().let { if(it==0) null else parcel.readInt() != 0 }
            )

        }
        override fun newArray(size: Int): Array<PageSpecParam?> {
         return arrayOfNulls(size)
        }
    }
}
