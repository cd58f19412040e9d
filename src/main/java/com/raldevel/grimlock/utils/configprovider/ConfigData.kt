/*
 * Holds configuration strings, of which only platform and smsHash can be read from outside. All
 * fields keep their declared defaults, since no code shown assigns them. Parcelling writes and
 * reads a single int, so an instance rebuilt from a Parcel has every field at its default.
 */
package com.raldevel.grimlock.utils.configprovider

import android.os.Parcel
import android.os.Parcelable

class ConfigData : Parcelable {
    private var domain: String = ""
    /**
     * This defaults to null rather than an empty map, so toString prints "null" for it.
     */
    private var httpHeaderList: Map<String, String>? = null
    var platform: String = ""
        private set
    var smsHash: String = ""
        private set
    private var googleClientId: String = ""
    private var fbAppName: String = ""
    private var fbLoginProtocolScheme: String = ""
    private var akClientToken: String = ""
    private var akLoginProtocolScheme: String = ""
    private var userAgent: String = ""
    private var reserved: String = ""

    override fun toString(): String {
        // Every field except reserved is printed, and that includes akClientToken.
        return "ConfigData(domain='$domain', httpHeaderList=$httpHeaderList, platform='$platform', smsHash='$smsHash'" +
            ", googleClientId='$googleClientId', fbAppName='$fbAppName', fbLoginProtocolScheme='$fbLoginProtocolScheme'" +
            ", akClientToken='$akClientToken', akLoginProtocolScheme='$akLoginProtocolScheme',userAgent='$userAgent')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this marker int is written. No field value enters the Parcel.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigData> {
        override fun createFromParcel(parcel: Parcel): ConfigData {
            // The marker is read and discarded so the read position matches what writeToParcel
            // wrote, and the new instance keeps its defaults.
            parcel.readInt()
            return ConfigData()
        }

        override fun newArray(size: Int): Array<ConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
