/*
 * Describes whether a theme can be upgraded, along with the related versions and a message, as
 * read from JSON through Gson and passed as a Parcelable. writeToParcel emits upgrade, versions
 * and message in that order, and createFromParcel must consume them in the same order.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeUpgradableResponse(
    @SerializedName("upgrade")
    private var upgrade: Boolean?,
    @SerializedName("versions")
    private var versions: ThemeVersions?,
    @SerializedName("message")
    private var message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val upgrade = this.upgrade
        if (upgrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (upgrade) 1 else 0)
        }
        val versions = this.versions
        if (versions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested versions are written by ThemeVersions, whose CREATOR reads its two
            // strings back after the flag.
            versions.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeUpgradableResponse> {
        override fun createFromParcel(parcel: Parcel): ThemeUpgradableResponse {
            return ThemeUpgradableResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) ThemeVersions.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThemeUpgradableResponse?> {
            return arrayOfNulls(size)
        }
    }
}
