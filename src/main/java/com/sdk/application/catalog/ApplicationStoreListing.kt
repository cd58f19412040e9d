/*
 * Holds one page of a store listing: free-form filter maps, AppStore entries and a Page, filled by
 * Gson from the annotated JSON keys. It also carries that data through Android Parcels.
 * writeToParcel writes the three properties in declaration order, and the Parcel constructor reads
 * them back in exactly that order, so the two must change together. Each property starts with an
 * int flag, 0 for null and 1 for present, and each list or map is then preceded by its size.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ApplicationStoreListing(

        @SerializedName("filters")
        val filters: ArrayList<HashMap<String,Any?>>? = null,

        @SerializedName("items")
        val items: ArrayList<AppStore>? = null,

        @SerializedName("page")
        val page: Page? = null
        
) : Parcelable {
        /**
         * Rebuilds a listing from a Parcel written by writeToParcel. Reading any field out of
         * order shifts every later read, because the flags, sizes and values carry no names.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                        if (it == 0) null
                        else ArrayList<HashMap<String,Any?>>().apply {
                                repeat(parcel.readInt()) {
                                        add(HashMap<String,Any?>().apply {
                                                repeat(parcel.readInt()) {
                                                        // Map keys are forced non-null with !!, so a null
                                                        // key in the stream throws. Values come back through
                                                        // readValue using this class's loader.
                                                        put(parcel.readString()!!,parcel.readValue(ApplicationStoreListing::class.java.classLoader))
                                                }
                                        })
                                }
                        }
                },
                parcel.readInt().let {
                        if (it == 0) null
                        else ArrayList<AppStore>().apply {
                                repeat(parcel.readInt()) {
                                        add(AppStore.CREATOR.createFromParcel(parcel))
                                }
                        }
                },
                parcel.readInt().let {
                        // A 0 flag gives null and reads nothing more. Otherwise Page reads its own
                        // fields from the current Parcel position.
                        if (it != 0) Page.CREATOR.createFromParcel(parcel) else null
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                filters.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it.size)
                                // Example: filters = [{"a": 1}] is written as 1 (present), 1 (one
                                // map), 1 (one entry), "a", then the value 1. writeValue throws
                                // for value types it cannot handle.
                                it.forEach(){
                                        parcel.writeInt(it.size)
                                for (entry in it.entries){
                                parcel.writeString(entry.key)
                                parcel.writeValue(entry.value)
                                }
                                }
                        }
                }

                items.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it.size)
                                it.forEach(){
                                it.writeToParcel(parcel, flags)
                                }
                        }
                }

                page.also {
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
                val CREATOR: Parcelable.Creator<ApplicationStoreListing> = object : Parcelable.Creator<ApplicationStoreListing> {
                        override fun createFromParcel(parcel: Parcel): ApplicationStoreListing =
                                ApplicationStoreListing(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<ApplicationStoreListing>(size)
                }
        }
}
