/*
 * Request body for updating several subscriptions at once, holding an optional list of
 * SubscriptionsObject that Gson maps to the subscriptions key. The list uses the same parcel
 * layout as the other lists here: a presence flag, the size, then each element written by its own
 * writeToParcel.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventSubscriptionsBulkUpdateRequest(
	@SerializedName("subscriptions")
	val subscriptions: ArrayList<SubscriptionsObject>? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (subscriptions == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// A null list writes only a 0. A list of 3 writes 1, 3, then the three elements in
			// iteration order.
			out.writeInt(subscriptions.size)
			for (subscriptionsObject in subscriptions) {
				subscriptionsObject.writeToParcel(out, flags)
			}
		}
	}

	class EventSubscriptionsBulkUpdateRequestCreator : Parcelable.Creator<EventSubscriptionsBulkUpdateRequest> {
		override fun createFromParcel(parcel: Parcel): EventSubscriptionsBulkUpdateRequest {
			var list: ArrayList<SubscriptionsObject>? = null
			if (parcel.readInt() != 0) {
				val readInt = parcel.readInt()
				list = ArrayList(readInt)
				var i = 0
				// Each pass hands the parcel to SubscriptionsObject.CREATOR, which reads on from
				// the current position. A size of 0 adds nothing and yields an empty list.
				while (i < readInt) {
					list.add(SubscriptionsObject.CREATOR.createFromParcel(parcel))
					i++
				}
			}
			return EventSubscriptionsBulkUpdateRequest(list)
		}

		override fun newArray(size: Int): Array<EventSubscriptionsBulkUpdateRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscriptionsBulkUpdateRequest> = EventSubscriptionsBulkUpdateRequestCreator()
	}
}
