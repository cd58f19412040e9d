/*
 * Rebuilds a ThirdLevelChild from a Parcel by reading values in exactly the order writeToParcel
 * wrote them, since one read out of step shifts every later read. Presence ints decide whether a
 * field is read or left null.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.theme.Action

class ThirdLevelChildCreator: Parcelable.Creator<ThirdLevelChild> {

    // Keys read from the parcel may be null, so the maps are filled untyped and cast afterwards.
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): ThirdLevelChild {
        var customJson: HashMap<String?, Any?>? = null
        if (parcel.readInt() != 0) {
            val length = parcel.readInt()
            customJson = HashMap(length)
            for (i in 0..<length) {
                // Each value is read with the model's class loader so objects encoded by
                // writeValue can be restored.
                customJson[parcel.readString()] = parcel.readValue(ThirdLevelChild::class.java.classLoader)
            }
        }
        val action = if(parcel.readInt()==0) null else Action.CREATOR.createFromParcel(parcel)
        val banners = if (parcel.readInt() == 0) null else ImageUrls.CREATOR.createFromParcel(parcel)
        var childs: ArrayList<HashMap<String, Any?>>? = null
        if (parcel.readInt() != 0) {
            val length = parcel.readInt()
            childs = ArrayList(length)
            for (i in 0..<length) {
                // Entry count of this inner map, written just before its key/value pairs.
                val outerLength = parcel.readInt()
                val outerMap = HashMap<String?, Any?>(outerLength)
                for (j in 0..<outerLength) {
                    outerMap[parcel.readString()] = parcel.readValue(ThirdLevelChild::class.java.classLoader)
                }
                childs.add(outerMap as HashMap<String, Any?>)
            }
        }
        val name = parcel.readString()
        val slug = parcel.readString()
        // A 0 flag means no value follows, so uid becomes null without consuming a second int; a 1
        // flag is followed by the uid itself.
        var uid: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
        return ThirdLevelChild(customJson as HashMap<String, Any?>?, action, banners, childs, name, slug, uid)
    }

    override fun newArray(size: Int): Array<ThirdLevelChild?> {
        return arrayOfNulls(size)
    }
}
