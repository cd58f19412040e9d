/*
 * Stores the SMS settings of a subscription template, with the same parcel layout as the email
 * settings: an optional subscribed flag, then the template string.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventSubscriptionTemplateSms(
	@SerializedName("subscribed")
	val subscribed: Boolean? = null,

	@SerializedName("template")
	val template: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * A null subscribed writes a single 0 and no value int, so the reader must check the flag
	 * before reading a second int.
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

	class EventSubscriptionTemplateSmsCreator : Parcelable.Creator<EventSubscriptionTemplateSms> {
		override fun createFromParcel(parcel: Parcel): EventSubscriptionTemplateSms {
			// The flag decides whether a value int follows, and the string is read last because it
			// was written last.
			return EventSubscriptionTemplateSms(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<EventSubscriptionTemplateSms?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscriptionTemplateSms> = EventSubscriptionTemplateSmsCreator()
	}
}
