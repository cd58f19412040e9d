/*
 * Holds a list of event subscriptions together with a Page, and parcels the list first, then the
 * page. The list is written as a presence flag, its size, then each EventSubscription in order.
 * The reader rebuilds the list with the same count before it reads the page flag.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class EventSubscriptions(
	@SerializedName("items")
	val items: ArrayList<EventSubscription>? = null,

	@SerializedName("page")
	val page: Page? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (items == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Records have no end marker, so the count tells the reader how many to read. For 2
			// items this writes 1, 2, then two records.
			out.writeInt(items.size)
			for (eventSubscription in items) {
				eventSubscription.writeToParcel(out, flags)
			}
		}
		if (page == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			page.writeToParcel(out, flags)
		}
	}

	class EventSubscriptionsCreator : Parcelable.Creator<EventSubscriptions> {
		override fun createFromParcel(parcel: Parcel): EventSubscriptions {
			var list: ArrayList<EventSubscription>? = null
			if (parcel.readInt() != 0) {
				val readInt = parcel.readInt()
				// The list is presized to the count read. An empty list (flag 1, size 0) comes
				// back empty, not null.
				list = ArrayList(readInt)
				var i = 0
				while (i < readInt) {
					list.add(EventSubscription.CREATOR.createFromParcel(parcel))
					i++
				}
			}
			return EventSubscriptions(
				list,
				if (parcel.readInt() == 0) null else Page.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<EventSubscriptions?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscriptions> = EventSubscriptionsCreator()
	}
}
