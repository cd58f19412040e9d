/*
 * Wraps one optional map of loosely typed values, which Gson maps as global_variables, and makes
 * it Parcelable. The map is written as a presence int, the entry count and then key/value pairs,
 * and the nested creator reads it back in the same layout.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class GlobalVariablesReq(
    @SerializedName("global_variables") private var globalVariables: HashMap<String,Any?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null map writes just 0, while an empty map writes 1 and then 0, so the reader can tell
        // them apart.
        if(globalVariables == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(globalVariables!!.size)
            for( (key, value) in globalVariables!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    class GlobalVariablesReqCreator : Parcelable.Creator<GlobalVariablesReq> {
        override fun createFromParcel(parcel: Parcel): GlobalVariablesReq {
            return com.sdk.platform.communication.GlobalVariablesReq(
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp1: HashMap<String, Any?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        // The cast allows readString's nullable result to be used as a key.
                        // readValue resolves each value with this class's loader.
                        temp1 = HashMap(len2)
                        repeat(len2) {
                            (temp1 as HashMap<String?, Any?>).put(parcel.readString(), parcel.readValue(GlobalVariablesReq::class.java.classLoader))
                        }
                    }
                    temp1
                }),
            )
        }

        override fun newArray(size: Int): Array<GlobalVariablesReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<GlobalVariablesReq> = GlobalVariablesReqCreator()
    }
}
