/*
 * Holds one package material's name, dimensions, weights, rules, store ids, media, channels,
 * status and flags as a Gson-mapped data class that can also travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel form a pair that must agree field by field and in the
 * same order. Strings and the media list go through Parcel's own null-aware calls. Each other
 * nullable field is preceded by an int flag, 0 for null and 1 for present. Adding, removing or
 * reordering a field in only one of the two methods shifts every later read and yields wrong
 * values.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackageMaterial(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("width")
	val width: Double? = null,

	@field:SerializedName("height")
	val height: Double? = null,

	@field:SerializedName("length")
	val length: Double? = null,

	@field:SerializedName("rules")
	val rules: ArrayList<PackageMaterialRule>? = null,

	@field:SerializedName("store_ids")
	val storeIds: ArrayList<Int>? = null,

	@field:SerializedName("weight")
	val weight: Double? = null,

	@field:SerializedName("error_rate")
	val errorRate: Double? = null,

	@field:SerializedName("package_type")
	val packageType: String? = null,

	@field:SerializedName("size")
	val size: String? = null,

	@field:SerializedName("media")
	val media: ArrayList<String?>? = null,

	@field:SerializedName("channels")
	val channels: ArrayList<Channel>? = null,

	@field:SerializedName("track_inventory")
	val trackInventory: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("max_weight")
	val maxWeight: Double? = null,

	@field:SerializedName("package_vol_weight")
	val packageVolWeight: Double? = null,

	@field:SerializedName("auto_calculate")
	val autoCalculate: Boolean? = null
) : Parcelable {

	/**
	 * Fields are written in constructor order. For each list, the flag is followed by the element
	 * count and then each element written by its own writeToParcel, so two rules give 1, 2, rule,
	 * rule.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		if(width == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(width)
		}
		if(height == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(height)
		}
		if(length == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(length)
		}
		if(rules == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(rules.size)
			rules.forEach{
				it.writeToParcel(parcel, flags)
			}
		}

		if(storeIds == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(storeIds.size)
			storeIds.forEach{
				parcel.writeInt(it)
			}
		}

		if(weight == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(weight)
		}
		if(errorRate == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(errorRate)
		}
		parcel.writeString(packageType)
		parcel.writeString(size)
		// writeStringList handles a null list itself, so media needs no presence flag and is read
		// back with createStringArrayList.
		parcel.writeStringList(media)

		if(channels == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(channels.size)
			channels.forEach{
				it.writeToParcel(parcel, flags)
			}
		}

		// A Boolean is stored as two ints, the presence flag and then 1 for true or 0 for false.
		// False therefore writes 1, 0, while null writes a single 0.
		if(trackInventory == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if(trackInventory) 1 else 0)
		}

		parcel.writeString(status)

		if(maxWeight == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(maxWeight)
		}

		if(packageVolWeight == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeDouble(packageVolWeight)
		}

		if(autoCalculate == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if(autoCalculate) 1 else 0)
		}
	}

	/**
	 * Reports no special contents flags for this object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PackageMaterial> {
		override fun createFromParcel(parcel: Parcel): PackageMaterial {
			// Arguments are read in the exact order writeToParcel wrote them. Each flag decides
			// whether the next value is read at all, so a 0 consumes only the flag. For lists, the
			// count read after the flag sets how many elements repeat builds.
			return PackageMaterial(
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else ArrayList<PackageMaterialRule>().apply { repeat(parcel.readInt()) { add(PackageMaterialRule.CREATOR.createFromParcel(parcel)) } } },
				parcel.readInt().let { if (it == 0) null else ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } } },
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readInt().let { if (it == 0) null else ArrayList<Channel>().apply { repeat(parcel.readInt()) { add(Channel.CREATOR.createFromParcel(parcel)) } } },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
				parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
			)
		}

		/**
		 * Supplies an all-null array of the requested size, as Parcelable.Creator requires.
		 */
		override fun newArray(size: Int): Array<PackageMaterial?> {
			return arrayOfNulls(size)
		}
	}
}
