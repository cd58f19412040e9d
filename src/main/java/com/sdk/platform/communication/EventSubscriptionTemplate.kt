/*
 * Groups the optional SMS and email template settings of a subscription and carries them across
 * parcels. Each part is written as a presence flag followed, when present, by that part's own
 * fields. createFromParcel reads the flags in the same sms-then-email order and hands each part to
 * its CREATOR.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventSubscriptionTemplate(
	@SerializedName("sms")
	val sms: EventSubscriptionTemplateSms? = null,

	@SerializedName("email")
	val email: EventSubscriptionTemplateEmail? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (sms == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			sms.writeToParcel(out, flags)
		}
		if (email == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			email.writeToParcel(out, flags)
		}
	}

	class EventSubscriptionTemplateCreator : Parcelable.Creator<EventSubscriptionTemplate> {
		override fun createFromParcel(parcel: Parcel): EventSubscriptionTemplate {
			// A null sms writes only a 0, so the next int read here is already the email flag.
			return EventSubscriptionTemplate(
				if (parcel.readInt() == 0) null else EventSubscriptionTemplateSms.CREATOR.createFromParcel(
					parcel
				),
				if (parcel.readInt() == 0) null else EventSubscriptionTemplateEmail.CREATOR.createFromParcel(
					parcel
				)
			)
		}

		override fun newArray(size: Int): Array<EventSubscriptionTemplate?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscriptionTemplate> = EventSubscriptionTemplateCreator()
	}
}
