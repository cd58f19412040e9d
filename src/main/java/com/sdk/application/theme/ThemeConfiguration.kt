/*
 * Carries a theme's name, a free-form global settings map and a list of page strings, filled by
 * Gson and passed through Android Parcels. writeToParcel writes the name, then a presence flag
 * followed by the map entries, then the page list. The Parcel constructor reads those parts back
 * in the same sequence.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeConfiguration(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("global_config")
    private val globalConfig: HashMap<String, Any>?,
    @SerializedName("page")
    private val page: ArrayList<String>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a leading 0 marks a null map, otherwise the entry count and the entries follow
        if (parcel.readInt() == 0) null else {
            // For example, a map {"a" to 1} arrives as 1, then 1, then "a" and its value, so size
            // is 1 and the loop runs once.
            val size = parcel.readInt()
            val map = HashMap<String?, Any?>(size)
            for (i in 0 until size) {
                // Values are restored with this class's class loader, so each one must be a type
                // that Parcel.readValue can rebuild from what writeValue wrote.
                map[parcel.readString()] = parcel.readValue(ThemeConfiguration::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            map as HashMap<String, Any>
        },
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (globalConfig==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(globalConfig.size)
            for ((key, value) in globalConfig) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        parcel.writeStringList(page)
    }

    class ThemeConfigurationCreator : Parcelable.Creator<ThemeConfiguration> {
        override fun createFromParcel(parcel: Parcel): ThemeConfiguration {
            return ThemeConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ThemeConfiguration?> {
            return arrayOfNulls(size)
        }
    }
    companion object CREATOR : Parcelable.Creator<ThemeConfiguration> by ThemeConfigurationCreator()
}
