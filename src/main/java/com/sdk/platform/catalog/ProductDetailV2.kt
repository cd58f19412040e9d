/*
 * Describes one product entry with brand, flags, codes, media list, name, priority, description,
 * slug and uid, which Gson maps by the serialized names and which is passed as a Parcelable.
 * writeToParcel writes the eleven fields in constructor order, and the nested creator reads them
 * back in that same order, so both sides and the constructor must change together. Each nullable
 * field that is not a string gets a 1/0 presence flag before its value, while strings rely on the
 * parcel's own null handling.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import com.sdk.application.catalog.ProductBrand

class ProductDetailV2(

    @SerializedName("brand")
    private var brand: ProductBrand? = null,

    @SerializedName("is_excluded")
    private var isExcluded: Boolean? = null,

    @SerializedName("is_pinned")
    private var isPinned: Boolean? = null,

    @SerializedName("item_code")
    private var itemCode: String? = null,

    @SerializedName("item_type")
    private var itemType: String? = null,

    @SerializedName("medias")
    private var medias: ArrayList<Media>? = null,

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("priority")
    private var priority: Int? = null,

    @SerializedName("short_description")
    private var shortDescription: String? = null,

    @SerializedName("slug")
    private var slug: String? = null,

    @SerializedName("uid")
    private var uid: Int? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductDetailV2> = ProductDetailV2ParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductDetailV2) return false

		if (brand != other.brand) return false
		if (isExcluded != other.isExcluded) return false
		if (isPinned != other.isPinned) return false
		if (itemCode != other.itemCode) return false
		if (itemType != other.itemType) return false
		if (medias != other.medias) return false
		if (name != other.name) return false
		if (priority != other.priority) return false
		if (shortDescription != other.shortDescription) return false
		if (slug != other.slug) return false
		if (uid != other.uid) return false

		return true
	}

	/**
	 * Each field is folded in with multiplier 31 and a null counts as 0, so objects that equals
	 * accepts field by field always hash the same.
	 */
	override fun hashCode(): Int {
		var result = brand?.hashCode() ?: 0
		result = 31 * result + (isExcluded?.hashCode() ?: 0)
		result = 31 * result + (isPinned?.hashCode() ?: 0)
		result = 31 * result + (itemCode?.hashCode() ?: 0)
		result = 31 * result + (itemType?.hashCode() ?: 0)
		result = 31 * result + (medias?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (priority?.hashCode() ?: 0)
		result = 31 * result + (shortDescription?.hashCode() ?: 0)
		result = 31 * result + (slug?.hashCode() ?: 0)
		result = 31 * result + (uid?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductDetailV2(brand=$brand, isExcluded=$isExcluded, isPinned=$isPinned, itemCode=$itemCode, itemType=$itemType, medias=$medias, name=$name, priority=$priority, shortDescription=$shortDescription, slug=$slug, uid=$uid)"
	}

	/**
	 * Writing 0 for an absent value and 1 before a present one lets the reader tell null apart
	 * from a real false or 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		brand?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		isExcluded?.let {
			parcel.writeInt(1)
			// A Boolean takes two ints. For example, isExcluded = false writes 1 then 0, while
			// null writes just 0.
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		isPinned?.let {
			parcel.writeInt(1)
			parcel.writeInt(if (it) 1 else 0)
		} ?: parcel.writeInt(0)
		// Strings go straight to writeString, which records null itself, so no presence flag is
		// written for them.
		parcel.writeString(itemCode)
		parcel.writeString(itemType)
		medias?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			// Each Media writes itself after the count, and the reader rebuilds them one by one
			// through Media.CREATOR.
			it.forEach { v -> v.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
		parcel.writeString(name)
		priority?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
		parcel.writeString(shortDescription)
		parcel.writeString(slug)
		uid?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
	}

	class ProductDetailV2ParcelCreator : Parcelable.Creator<ProductDetailV2> {
		override fun createFromParcel(parcel: Parcel): ProductDetailV2 {
			var value = parcel.run {
				// Arguments are evaluated left to right, so each readInt or readString takes from
				// the parcel in the order writeToParcel wrote. Swapping two arguments would shift
				// every later read.
				ProductDetailV2(
					if (readInt() == 0) null else ProductBrand.CREATOR.createFromParcel(parcel),
					if (readInt() == 0) null else readInt() != 0,
					if (readInt() == 0) null else readInt() != 0,
					readString(),
					readString(),
					if (readInt() == 0) null else ArrayList<Media>().apply {
						val size = readInt()
						for(i in 0 until size) {
							add(Media.CREATOR.createFromParcel(parcel))
						}
					},
					readString(),
					if (readInt() == 0) null else readInt(),
					readString(),
					readString(),
					if (readInt() == 0) null else readInt(),
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductDetailV2?> {
			return arrayOfNulls(size)
		}
	}
}
