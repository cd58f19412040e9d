/*
 * Describes a second-level child node with its custom JSON map, action, banners, nested
 * third-level children, name, slug and uid, filled by Gson from the JSON keys shown. writeToParcel
 * and createFromParcel must walk the fields in the same order: customJson, action, banners,
 * childs, name, slug, uid. Nullable objects, lists, maps and the Int uid each start with a 0 or 1
 * flag. Lists and maps then give a count before their elements, and nested objects parcel
 * themselves into the same Parcel.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.theme.Action

data class SecondLevelChild(
    @SerializedName("_custom_json") val customJson: HashMap<String, Any?>?,
    @SerializedName("action") val action: Action?,
    @SerializedName("banners") val banners: ImageUrls?,
    @SerializedName("childs") val childs: java.util.ArrayList<ThirdLevelChild>?,
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("uid") val uid: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SecondLevelChild> {
        override fun createFromParcel(parcel: Parcel): SecondLevelChild {
            // The first int in the parcel is the customJson presence flag, so it must be read
            // before anything else.
            val read = parcel.readInt()
            val mCustomJson: HashMap<String, Any?>? = if (read == 0) {
                null
            } else {
                val mapData5 = parcel.readInt()
                HashMap<String, Any?>(mapData5).apply {
                    repeat(mapData5) {
                        // Each entry was written as a key string followed by writeValue. readValue
                        // uses this class's class loader to rebuild Parcelable values.
                        put(parcel.readString() as String, parcel.readValue(
                        SecondLevelChild::class.java.classLoader
                    ))
                    }
                }
            }
            val mAction = if (parcel.readInt() == 0) {
                null
            } else {
                Action.createFromParcel(parcel)
            }
            val mBanners = if (parcel.readInt() == 0) {
                null
            } else {
                ImageUrls.createFromParcel(parcel)
            }
            val mChilds: java.util.ArrayList<ThirdLevelChild>? = if (parcel.readInt() == 0) {
                null
            } else {
                // For three children the parcel holds 1, 3 and then three child records, which are
                // read one after another.
                val size = parcel.readInt()
                ArrayList<ThirdLevelChild>(size).apply {
                    repeat(size) {
                        add(
                        ThirdLevelChild.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            val mName = parcel.readString()
            val mSlug = parcel.readString()
            // Here a nonzero flag means a uid Int follows. A uid of 42 is stored as 1, 42, and a
            // null uid as a single 0.
            val mUid = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            return SecondLevelChild(
                mCustomJson,
                mAction,
                mBanners,
                mChilds,
                mName,
                mSlug,
                mUid
            )
        }

        override fun newArray(size: Int): Array<SecondLevelChild?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customJson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customJson!!.size)
            for ((key, value) in customJson!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // action is non-null in this branch, so the safe call runs and the flag 1 is followed
            // by the action's own data.
            action?.writeToParcel(parcel, flags)
        }
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banners?.writeToParcel(parcel, flags)
        }
        if (childs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childs!!.size)
            childs!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(slug)
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid!!)
        }
    }
}
