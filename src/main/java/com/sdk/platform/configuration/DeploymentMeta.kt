package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class DeploymentMeta : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeploymentMeta> {
        override fun createFromParcel(parcel: Parcel): DeploymentMeta {
            return DeploymentMeta()
        }

        override fun newArray(size: Int): Array<DeploymentMeta?> {
            return arrayOfNulls(size)
        }
    }
}
