/*
 * Carries a catalog child entry (free-form JSON, an action, banners, nested child maps, name, slug
 * and uid) and flattens it into a Parcel. ThirdLevelChildCreator reads it back field by field in
 * the same order. Nullable fields with no null-aware Parcel call get a 1/0 presence int first, and
 * maps are written as a size followed by key/value pairs.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.theme.Action

data class ThirdLevelChild(
        @SerializedName("_custom_json") val customJson: HashMap<String, Any?>?,
        @SerializedName("action") val action: Action?,
        @SerializedName("banners") val banners: ImageUrls?,
        @SerializedName("childs") val childs: ArrayList<HashMap<String, Any?>>?,
        @SerializedName("name") val name: String?,
        @SerializedName("slug") val slug: String?,
        @SerializedName("uid") val uid: Int?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdLevelChild> = ThirdLevelChildCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Map layout is presence flag, entry count, then each key string and its value via
        // writeValue; for example, two entries write 1, 2, k1, v1, k2, v2.
        if (customJson == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(customJson.size)
            for ((key, value) in customJson) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        if (action == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (banners == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            banners.writeToParcel(parcel, flags)
        }
        if (childs == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(childs.size)
            // Each inner map repeats the size-then-pairs layout so the reader knows where one map
            // ends and the next begins.
            for (x in childs) {
                parcel.writeInt(x.size)
                for ((key, value) in x) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        }
        // writeString encodes null itself, so name and slug need no presence flag.
        parcel.writeString(name)
        parcel.writeString(slug)
        if (uid == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
    }
}
