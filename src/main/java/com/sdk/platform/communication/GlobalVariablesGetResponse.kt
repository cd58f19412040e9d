/*
 * Holds two optional string-keyed maps of loosely typed values, which Gson maps from read_only and
 * editable, and moves them through a Parcel. writeToParcel writes readOnly and then editable. Each
 * map is written as a null flag, an entry count and then each key followed by its value. The
 * nested creator reads this back in the same order, and the companion CREATOR is the static field
 * Android looks up. Values go through writeValue, so the maps can hold only types that
 * Parcel.writeValue supports.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class GlobalVariablesGetResponse(
    @SerializedName("read_only") private var readOnly: HashMap<String,Any?>?=null,
    @SerializedName("editable") private var editable: HashMap<String,Any?>?=null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(readOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readOnly!!.size)
            // Each key is written right next to its value, so HashMap iteration order does not
            // matter. For example, {a=1} becomes 1, 1, the key a, then the tagged value 1.
            for( (key, value) in readOnly!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        if(editable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editable!!.size)
            for( (key, value) in editable!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    class GlobalVariablesGetResponseCreator : Parcelable.Creator<GlobalVariablesGetResponse> {
        override fun createFromParcel(parcel: Parcel): GlobalVariablesGetResponse {
            return com.sdk.platform.communication.GlobalVariablesGetResponse(
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp1: HashMap<String, Any?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        // The cast lets readString's String? result be used as a key. Each of the
                        // len2 passes reads one key and then its value, and readValue uses this
                        // class's loader to resolve Parcelable values.
                        temp1 = HashMap(len2)
                        repeat(len2) {
                            (temp1 as HashMap<String?, Any?>).put(parcel.readString(), parcel.readValue(GlobalVariablesGetResponse::class.java.classLoader))
                        }
                    }
                    temp1
                }),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp2: HashMap<String, Any?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        temp2 = HashMap(len2)
                        repeat(len2) {
                            (temp2 as HashMap<String?, Any?>).put(parcel.readString(), parcel.readValue(GlobalVariablesGetResponse::class.java.classLoader))
                        }
                    }
                    temp2
                }),
            )
        }

        override fun newArray(size: Int): Array<GlobalVariablesGetResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<GlobalVariablesGetResponse> = GlobalVariablesGetResponseCreator()
    }
}
