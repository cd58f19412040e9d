/*
 * Holds a named string value with a public flag and an id, using Gson JSON names, and copies it
 * through an Android Parcel. isPublic goes first, then id, name and value as strings, and writer
 * and reader must keep that order. IntegrationLevel reads lists of these back to back through
 * CREATOR.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntegrationMeta(
	@SerializedName("is_public") private var isPublic:Boolean?,
	@SerializedName("_id") private var id:String?,
	@SerializedName("name") private var name:String?,
	@SerializedName("value") private var value:String?,
):Parcelable {
	/**
	 * This mirrors the flag encoding on the read side: a 0 marker yields null, and otherwise the
	 * next int decides true or false.
	 */
	private constructor(parcel:Parcel):this(
		if(parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun describeContents():Int {
		return 0
	}

	override fun writeToParcel(parcel:Parcel, flags:Int) {
		// A null flag is written alone; otherwise a presence marker precedes the value
		if(isPublic == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if(isPublic!!) 1 else 0)
		}
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(value)
	}

	companion object {
		@JvmField val CREATOR = object:Parcelable.Creator<IntegrationMeta> {
			override fun createFromParcel(parcel:Parcel):IntegrationMeta {
				return IntegrationMeta(parcel)
			}

			override fun newArray(size:Int) = arrayOfNulls<IntegrationMeta?>(size)
		}
	}
}
