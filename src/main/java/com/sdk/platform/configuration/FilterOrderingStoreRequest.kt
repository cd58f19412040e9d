/*
 * Carries a request made of an optional all-stores flag, an optional list of store ids and an
 * optional query string. Gson maps these to JSON keys, and the class passes between Android
 * components as a Parcelable. writeToParcel and the creator's createFromParcel must handle the
 * fields in the same order: allStores, deployedStores, q. Each nullable value that Parcel cannot
 * mark as absent on its own gets a leading 0/1 presence int.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterOrderingStoreRequest( 
	@SerializedName("all_stores") private var allStores: Boolean? = null,
	@SerializedName("deployed_stores") private var deployedStores: ArrayList<Int>? = null,
	@SerializedName("q") private var q: String? = null

) :  Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FilterOrderingStoreRequest> = FilterOrderingStoreRequestCreator()
	}

	class FilterOrderingStoreRequestCreator : Parcelable.Creator<FilterOrderingStoreRequest> {

		override fun createFromParcel(parcel: Parcel): FilterOrderingStoreRequest {
			return parcel.run {
				// Named arguments are evaluated in the order written, so these reads use up the
				// parcel in the same order writeToParcel filled it.
				FilterOrderingStoreRequest(
					allStores = if (readInt() == 0) null else readInt() != 0,
					deployedStores = parcel.run {
						if (readInt() == 0) null
						else {
							// For deployedStores = [4, 9] the stream holds 1, 2, 4, 9: the
							// presence flag, the count read here, then one int per id.
							val itemsCount: Int = readInt()
							val items: MutableList<Int> = ArrayList(itemsCount)
							var i = 0
							while (i != itemsCount) {
								items.add(readInt() as Int)
								i++
							}
							items
						}
					} as ArrayList<Int>?,
					q = readString()
				)
			}
		}

		override fun newArray(size: Int): Array<FilterOrderingStoreRequest?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FilterOrderingStoreRequest) return false

			if (allStores != other.allStores) return false
			if (deployedStores != other.deployedStores) return false
			if (q != other.q) return false

		return true
	}

	override fun hashCode(): Int {
		var result = allStores?.hashCode() ?: 0
			result = 31 * result + (deployedStores?.hashCode() ?: 0)
			result = 31 * result + (q?.hashCode() ?: 0)
		return result
	}

    /**
     * Returns a string representation of the [FilterOrderingStoreRequest] object
     *
     * Example
     * 
     * print(filterorderingstorerequest.toString());
     * 
     */
	override fun toString(): String {
		return "FilterOrderingStoreRequest(allStores=$allStores, deployedStores=$deployedStores, q=$q)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			allStores?.let{
				writeInt(1)
				// A Boolean goes out as two ints. True writes 1, 1 and false writes 1, 0, while
				// null writes only 0.
				writeInt(if (it) 1 else 0)
			} ?: writeInt(0)
			deployedStores?.let{
				writeInt(1)
				writeInt(it.size)
				it.forEach {  writeInt(it as Int) }
			} ?: writeInt(0)
			// writeString records null by itself, so q needs no presence flag.
			writeString(q)

		}
	}
}
