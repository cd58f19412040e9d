/*
 * Holds four nullable strings and one nullable map of loosely typed values, which Gson maps from
 * keys such as _id, global_variables and created_at, and round-trips them through a Parcel. The
 * strings use writeString, which records null by itself. The map uses an explicit null flag, an
 * entry count and key/value pairs. The nested creator reads the fields back in the same sequence.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class GlobalVariablesPostResponse(
    @SerializedName("_id") private var id: String?=null,
    @SerializedName("category") private var category: String?=null,
    @SerializedName("application") private var application: String?=null,
    @SerializedName("global_variables") private var globalVariables: HashMap<String,Any?>?=null,
    @SerializedName("created_at") private var createdAt: String?=null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(application)
        // The map frame sits between application and createdAt. The reader must consume it before
        // the last readString, or createdAt would pick up map bytes.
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
        parcel.writeString(createdAt)
    }

    class GlobalVariablesPostResponseCreator : Parcelable.Creator<GlobalVariablesPostResponse> {
        override fun createFromParcel(parcel: Parcel): GlobalVariablesPostResponse {
            return com.sdk.platform.communication.GlobalVariablesPostResponse(
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    var temp1: HashMap<String, Any?>? = null
                    kotlin.run {
                        val len2 = parcel.readInt()
                        // The map is sized to the written count. Each pass reads one key and then
                        // one value, and readValue uses this class's loader.
                        temp1 = HashMap(len2)
                        repeat(len2) {
                            (temp1 as HashMap<String?, Any?>).put(parcel.readString(), parcel.readValue(GlobalVariablesPostResponse::class.java.classLoader))
                        }
                    }
                    temp1
                }),
                (parcel.readString()),
            )
        }

        override fun newArray(size: Int): Array<GlobalVariablesPostResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
@Suppress("DEPRECATION") val CREATOR: Parcelable.Creator<GlobalVariablesPostResponse> = GlobalVariablesPostResponseCreator()
    }
}
