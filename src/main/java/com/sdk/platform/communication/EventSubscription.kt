/*
 * Holds one event subscription record, mapped from JSON keys through Gson's SerializedName, and
 * carries it across Android Parcels. writeToParcel and EventSubscriptionCreator.createFromParcel
 * must handle the fields in the same order. Each nullable non-string field is preceded by an int
 * flag, 0 for null and 1 for present. The nested template writes its own fields into the same
 * parcel.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventSubscription(
	@SerializedName("template")
	val template: EventSubscriptionTemplate? = null,

	@SerializedName("is_default")
	val isDefault: Boolean? = null,

	@SerializedName("_id")
	val id: String? = null,

	@SerializedName("application")
	val application: String? = null,

	@SerializedName("event")
	val event: String? = null,

	@SerializedName("slug")
	val slug: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("__v")
	val v: Int? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (template == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The template's fields go inline into this parcel, so the reader must call
			// EventSubscriptionTemplate.CREATOR at exactly this point.
			template.writeToParcel(out, flags)
		}
		if (isDefault == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Booleans are stored as ints: true becomes 1 then 1, false becomes 1 then 0, and null
			// is a single 0.
			out.writeInt(if (isDefault) 1 else 0)
		}
		out.writeString(id)
		out.writeString(application)
		out.writeString(event)
		out.writeString(slug)
		out.writeString(createdAt)
		out.writeString(updatedAt)
		if (v == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(v)
		}
	}

	class EventSubscriptionCreator : Parcelable.Creator<EventSubscription> {
		override fun createFromParcel(parcel: Parcel): EventSubscription {
			// Kotlin evaluates the arguments left to right, which matches the write order.
			// Swapping any two reads would misalign every field after them.
			return EventSubscription(
				if (parcel.readInt() == 0) null else EventSubscriptionTemplate.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<EventSubscription?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventSubscription> = EventSubscriptionCreator()
	}
}
