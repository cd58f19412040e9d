/*
 * Stores the email settings of a subscription template, an optional subscribed flag and a template
 * string, and parcels them in a fixed order.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventSubscriptionTemplateEmail(
	@SerializedName("subscribed")
	val subscribed: Boolean? = null,

	@SerializedName("template")
	val template: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The layout is a flag int, an optional 0/1 value int, then the string. For subscribed = false
	 * this gives 1, 0, then the template, which may be null.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (subscribed == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (subscribed) 1 else 0)
		}
		out.writeString(template)
	}

	class EventSubscriptionTemplateEmailCreator : Parcelable.Creator<EventSubscriptionTemplateEmail> {
		override fun createFromParcel(parcel: Parcel): EventSubscriptionTemplateEmail {
			// Reads back in write order, and any nonzero value int decodes to true.
			return EventSubscriptionTemplateEmail(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<EventSubscriptionTemplateEmail?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscriptionTemplateEmail> = EventSubscriptionTemplateEmailCreator()
	}
}
