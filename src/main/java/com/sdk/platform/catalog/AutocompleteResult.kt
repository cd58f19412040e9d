/*
 * Represents one autocomplete result: a free-form custom JSON map, an optional action, a display
 * string and an optional logo, carried through a Parcel. The map uses the flag, count and entry
 * layout, while the action and logo are written inline by their own writeToParcel and read back by
 * AutocompleteAction.CREATOR and AutoCompleteMedia.CREATOR. CREATOR must read the fields in the
 * write order: map, action, display, logo.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AutocompleteResult(
    @SerializedName("_custom_json")
    private var customJson: HashMap<String, Any?>?,

    @SerializedName("action")
    private var action: AutocompleteAction?,

    @SerializedName("display")
    private var display: String?,

    @SerializedName("logo")
    private var logo: AutoCompleteMedia?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val customJson = this.customJson
        // A null map writes only 0; otherwise it writes 1, the size, then each key string and
        // type-tagged value, so {"a": true} becomes 1, 1, "a", true.
        if (customJson == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(customJson.size)
            for ((key, value) in customJson.entries) {
                out.writeString(key)
                out.writeValue(value)
            }
        }
        val action = this.action
        if (action == null) out.writeInt(0) else {
            out.writeInt(1)
            action.writeToParcel(out, flags)
        }
        // display sits between the two flagged objects, so dropping or moving a flag here would
        // shift every later read.
        out.writeString(this.display)
        val logo = this.logo
        if (logo == null) out.writeInt(0) else {
            out.writeInt(1)
            logo.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteResult> =
            object : Parcelable.Creator<AutocompleteResult> {
                // Keys and values are put as read, nulls included.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): AutocompleteResult {
                    return AutocompleteResult(
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> HashMap<String?, Any?>(size).apply { repeat(size) { put(parcel.readString(), parcel.readValue(AutocompleteResult::class.java.classLoader)) } } } as HashMap<String, Any?>,
                        if (parcel.readInt() == 0) null else AutocompleteAction.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AutoCompleteMedia.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<AutocompleteResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
