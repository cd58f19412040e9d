package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class DeploymentStoreSelectionFeature : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeploymentStoreSelectionFeature> {
        override fun createFromParcel(parcel: Parcel): DeploymentStoreSelectionFeature {
            return DeploymentStoreSelectionFeature()
        }

        override fun newArray(size: Int): Array<DeploymentStoreSelectionFeature?> {
            return arrayOfNulls(size)
        }
    }
}
