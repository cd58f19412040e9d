/*
 * Models one autocomplete suggestion: an optional logo Media, display text, a type string, a
 * free-form custom JSON map and a ProductListingAction. Gson fills it from JSON, and it is also
 * sent through Parcels. writeToParcel and the Parcel constructor handle the five properties in the
 * same order. The nested objects and the map each sit behind a 0/1 presence flag, while the two
 * strings rely on Parcel's own null handling.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

/*
* Autocomplete item
* An item used to represent single suggestion modal
* */


data class AutocompleteItem(
        // Image for the item
        @SerializedName("logo")
        val logo: Media? = null,

        // The word used to display terms on screen
        @SerializedName("display")
        val display: String? = null,

        // Type of search modal
        @SerializedName("type")
        val type: String? = null,

        @SerializedName("_custom_json")
        val customJson: HashMap<String,Any?>? = null,

        // Action used to navigate the user
        @SerializedName("action")
        val action: ProductListingAction? = null

) : Parcelable {
        /**
         * Media and ProductListingAction are read by their own CREATORs from the current Parcel
         * position. Their formats must therefore stay in step with their writeToParcel methods.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                        if (it != 0) Media.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                        if (it == 0) null
                        else HashMap<String,Any?>().apply {
                                repeat(parcel.readInt()) {
                                        // Keys are forced non-null with !!. Values come back
                                        // through readValue with this class's loader, so any
                                        // Parcelable values inside the map need a loader that can
                                        // see their classes.
                                        put(parcel.readString()!!,parcel.readValue(AutocompleteItem::class.java.classLoader))
                                }
                        }
                },
                parcel.readInt().let {
                        if (it != 0) ProductListingAction.CREATOR.createFromParcel(parcel) else null
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                logo.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                it.writeToParcel(parcel, flags)
                        }
                }

                parcel.writeString(display)

                parcel.writeString(type)

                // Example: customJson = {"x": true} is written as 1, 1, "x", then true, and a null
                // map writes only 0. Values must be types writeValue supports, or it throws.
                customJson.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it.size)
                                for (entry in it.entries){
                                parcel.writeString(entry.key)
                                parcel.writeValue(entry.value)
                                }
                        }
                }

                // The action is written last, so its bytes follow the map's entries directly.
                action.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                it.writeToParcel(parcel, flags)
                        }
                }

        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AutocompleteItem> = object : Parcelable.Creator<AutocompleteItem> {
                        override fun createFromParcel(parcel: Parcel): AutocompleteItem =
                                AutocompleteItem(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<AutocompleteItem>(size)
                }
        }
}
