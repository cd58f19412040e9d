/*
 * Wraps the suggestion list and carries it through Parcels. Its one field is written as a 0/1
 * presence flag, then the count, then each AutocompleteItem in its own Parcel form. The
 * constructor reads these back in the same order and hands each element to
 * AutocompleteItem.CREATOR.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* Suggestion Response
* */
data class AutoCompleteResponse(
        // All suggestion items
        @SerializedName("items")
        val items: ArrayList<AutocompleteItem>? = null
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                        // A null list comes back as null, and an empty list comes back as an empty
                        // list, because the flag is checked before the size.
                        if (it == 0) null
                        else ArrayList<AutocompleteItem>().apply {
                                repeat(parcel.readInt()) {
                                        add(AutocompleteItem.CREATOR.createFromParcel(parcel))
                                }
                        }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                items.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it.size)
                                // Each item must read back exactly the bytes it writes. Otherwise
                                // the next item starts reading at the wrong position.
                                it.forEach(){
                                it.writeToParcel(parcel, flags)
                                }
                        }
                }

        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AutoCompleteResponse> = object : Parcelable.Creator<AutoCompleteResponse> {
                        override fun createFromParcel(parcel: Parcel): AutoCompleteResponse =
                                AutoCompleteResponse(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<AutoCompleteResponse>(size)
                }
        }
}
