/*
 * Holds an integration-level record whose fields carry Gson JSON names, and copies it into an
 * Android Parcel and back. writeToParcel and the private parcel constructor must visit all sixteen
 * fields in the same order. Each nullable Boolean, Int, list or map is preceded by a 0/1 presence
 * int, while strings carry null through writeString and readString. Nested LastPatch and
 * IntegrationMeta entries are handled by their own writeToParcel and CREATOR.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntegrationLevel(
	@SerializedName("opted") private var opted:Boolean?,
	@SerializedName("permissions") private var permissions:ArrayList<HashMap<String, Any?>>?,
	@SerializedName("last_patch") private var lastPatch:ArrayList<LastPatch>?,
	@SerializedName("_id") private var id:String?,
	@SerializedName("integration") private var integration:String?,
	@SerializedName("level") private var level:String?,
	@SerializedName("uid") private var uid:Int?,
	@SerializedName("company_id") private var companyId:Int?,
	@SerializedName("meta") private var meta:ArrayList<IntegrationMeta>?,
	@SerializedName("token") private var token:String?,
	@SerializedName("created_at") private var createdAt:String?,
	@SerializedName("modified_at") private var modifiedAt:String?,
	@SerializedName("__v") private var v:Int?,
	@SerializedName("data") private var data:HashMap<String, Any?>?,
	@SerializedName("success") private var success:Boolean?,
	@SerializedName("message") private var message:String?
):Parcelable {
	/**
	 * Kotlin evaluates these arguments left to right, so each read consumes the next value in the
	 * order writeToParcel wrote it. Reordering either side shifts every later field.
	 */
	private constructor(parcel :Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt().let {
			ArrayList<HashMap<String, Any?>>(it).apply {
				for(i in 0 until it) {
					// The outer count sizes the list, and each map then reads its own entry count,
					// which shadows the outer one, before its key/value pairs.
					parcel.readInt().let {
						HashMap<String, Any?>(it).apply {
							for(j in 0 until it) {
								// The !! assumes every key was written as a non-null string.
								// Values are restored by readValue using this class's loader.
								put(parcel.readString()!!, parcel.readValue(IntegrationLevel::class.java.classLoader))
							}
						}
					}.run {
						add(this)
					}
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readInt().let {
			ArrayList<LastPatch>(it).apply {
				for(i in 0 until it) {
					// Each patch consumes exactly the values its own writeToParcel produced, so
					// the entries can be read back to back.
					add(LastPatch.CREATOR.createFromParcel(parcel))
				}
			}
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt().let {
			ArrayList<IntegrationMeta>(it).apply {
				for(i in 0 until it) {
					add(IntegrationMeta.CREATOR.createFromParcel(parcel))
				}
			}
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt().let {
			HashMap<String, Any?>(it).apply {
				for(i in 0 until it) {
					put(parcel.readString()!!, parcel.readValue(IntegrationLevel::class.java.classLoader))
				}
			}
		},
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString()
	)

	override fun describeContents():Int {
		return 0
	}

	override fun writeToParcel(parcel:Parcel, flags:Int) {
		if(opted == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if(opted!!) 1 else 0)
		}
		if(permissions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For example, a list holding one map {"a" to 1} writes 1, 1, 1, "a" and then the
			// value: presence, list size, map size, then the pair.
			parcel.writeInt(permissions!!.size)
			for(i in 0 until permissions!!.size) {
				parcel.writeInt(permissions!![i].size)
				val itr = permissions!![i].entries.iterator()
				while(itr.hasNext()) {
					itr.next().run {
						parcel.writeString(key)
						parcel.writeValue(value)
					}
				}
			}
		}
		if(lastPatch == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(lastPatch!!.size)
			for(i in 0 until lastPatch!!.size) {
				(lastPatch!![i] as LastPatch).writeToParcel(parcel, flags)
			}
		}
		// Strings get no presence marker, because writeString records null itself and readString
		// returns it.
		parcel.writeString(id)
		parcel.writeString(integration)
		parcel.writeString(level)
		if(uid == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(uid!!)
		}
		if(companyId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(companyId!!)
		}
		if(meta == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(meta!!.size)
			for(i in 0 until meta!!.size) {
				(meta!![i] as IntegrationMeta).writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(token)
		parcel.writeString(createdAt)
		parcel.writeString(modifiedAt)
		if(v == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(v!!)
		}
		if(data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Unlike permissions, data is a single map, so only one entry count precedes its
			// pairs.
			parcel.writeInt(data!!.size)
			val itr = data!!.entries.iterator()
			while(itr.hasNext()) {
				itr.next().run {
					parcel.writeString(key)
					parcel.writeValue(value)
				}
			}
		}
		if(success == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if(success!!) 1 else 0)
		}
		parcel.writeString(message)
	}

	companion object {
		/**
		 * Android calls this creator to rebuild single instances and arrays from a Parcel.
		 */
		@JvmField val CREATOR = object: Parcelable.Creator<IntegrationLevel> {
			override fun createFromParcel(parcel:Parcel):IntegrationLevel {
				return IntegrationLevel(parcel)
			}

			override fun newArray(size:Int) = arrayOfNulls<IntegrationLevel?>(size)
		}
	}
}
