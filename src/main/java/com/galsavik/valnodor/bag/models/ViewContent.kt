/*
 * Holds a view's icon asset, title, subtitle and remove-item buttons, filled from JSON by the
 * serialized names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep one field order: icon, list, subtitle, title.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewContent(

	@SerializedName("iconAsset")
	val iconAsset: String? = "",

	@SerializedName("removeItemButton")
	val removeItemButton: List<RemoveItemButton>? = listOf(),

	@SerializedName("subTitle")
	val subTitle: String? = "",

	@SerializedName("title")
	val title: String? = ""
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(iconAsset)
		// A 0/1 marker tells whether the list is null, followed by its size and items
		if (removeItemButton == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(removeItemButton.size)
			for (button in removeItemButton) {
				button.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(subTitle)
		parcel.writeString(title)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<ViewContent> {
		override fun createFromParcel(parcel: Parcel): ViewContent = ViewContent(
			parcel.readString(),
			if (parcel.readInt() == 0) null else List(parcel.readInt()) {
				RemoveItemButton.CREATOR.createFromParcel(parcel)
			},
			parcel.readString(),
			parcel.readString()
		)

		/**
		 * Gives an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<ViewContent?> = arrayOfNulls(size)
	}
}
