/*
 * Describes a filter key by its display text, kind, logo, name and a list of operator strings,
 * which Gson maps and which is passed as a Parcelable. ProductFilters and ProductFiltersKeysOnly
 * nest it, writing a presence flag before calling writeToParcel here. All five fields are strings
 * or a string list, so its own layout has no presence flags.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductFiltersKey(

    @SerializedName("display")
    private var display: String? = null,

    @SerializedName("kind")
    private var kind: String? = null,

    @SerializedName("logo")
    private var logo: String? = null,

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("operators")
    private var operators: ArrayList<String>? = null,

    ): Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProductFiltersKey> = ProductFiltersKeyParcelCreator()
	}

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductFiltersKey) return false

		if (display != other.display) return false
		if (kind != other.kind) return false
		if (logo != other.logo) return false
		if (name != other.name) return false
		if (operators != other.operators) return false

		return true
	}

	override fun hashCode(): Int {
		var result = display?.hashCode() ?: 0
		result = 31 * result + (kind?.hashCode() ?: 0)
		result = 31 * result + (logo?.hashCode() ?: 0)
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (operators?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductFiltersKey(display=$display, kind=$kind, logo=$logo, name=$name, operators=$operators)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The four strings are written in constructor order and read back by four readString calls
		// in the same order.
		parcel.writeString(display)
		parcel.writeString(kind)
		parcel.writeString(logo)
		parcel.writeString(name)
		// writeStringList writes -1 for a null list, which createStringArrayList turns back into
		// null, so null and empty operator lists stay distinct.
		parcel.writeStringList(operators)
	}

	class ProductFiltersKeyParcelCreator : Parcelable.Creator<ProductFiltersKey> {
		override fun createFromParcel(parcel: Parcel): ProductFiltersKey {
			var value = parcel.run {
				ProductFiltersKey(
					readString(),
					readString(),
					readString(),
					readString(),
					createStringArrayList(),
				)
			}
			return value
		}

		override fun newArray(size: Int): Array<ProductFiltersKey?> {
			return arrayOfNulls(size)
		}
	}
}
