/*
 * Describes a brand: logo Media, numeric uid, description, banner images, a custom JSON map and a
 * name, filled by Gson from the annotated JSON keys. writeToParcel and the Parcel constructor
 * handle the six properties in declaration order. The uid, the map and each nested object are
 * guarded by a 0/1 flag. uid is the only var, so it can change after construction, and the current
 * value is the one that gets parcelled.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

data class BrandDetailResponse(
        @SerializedName("logo")
        val logo: Media? = null,

        @SerializedName("uid")
        var uid: Int? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("banners")
        val banners: ImageUrls? = null,

        @SerializedName("_custom_json")
        val customJson: HashMap<String,Any?>? = null,

        @SerializedName("name")
        val name: String? = null,

        ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                        if (it != 0) Media.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                        // uid needs its own flag because a raw int cannot hold null. The flag is
                        // read first, and the int is read only when the flag is non-zero.
                        if (it != 0) parcel.readInt() else null
                },
                parcel.readString(),
                parcel.readInt().let {
                        if (it != 0) ImageUrls.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let {
                        if (it == 0) null
                        else HashMap<String,Any?>().apply {
                                repeat(parcel.readInt()) {
                                        // Rebuilds the map entry by entry, using the size written
                                        // before it. A null key in the stream throws at !!.
                                        put(parcel.readString()!!,parcel.readValue(BrandDetailResponse::class.java.classLoader))
                                }
                        }
                },
                parcel.readString()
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

                // Example: uid = 42 is written as 1 then 42. uid = null writes just 0, so the
                // reader must not consume a second int.
                uid.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it)
                        }
                }

                parcel.writeString(description)

                // Banners are written by ImageUrls' own writeToParcel, which the constructor's
                // ImageUrls.CREATOR call must mirror.
                banners.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                it.writeToParcel(parcel, flags)
                        }
                }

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

                // name comes last, so it is read only after all the map's entries have been
                // consumed.
                parcel.writeString(name)

        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BrandDetailResponse> = object : Parcelable.Creator<BrandDetailResponse> {
                        override fun createFromParcel(parcel: Parcel): BrandDetailResponse =
                                BrandDetailResponse(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<BrandDetailResponse>(size)
                }
        }
}
