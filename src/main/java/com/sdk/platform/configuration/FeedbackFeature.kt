package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class FeedbackFeature : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackFeature> {
        override fun createFromParcel(parcel: Parcel): FeedbackFeature {
            return FeedbackFeature()
        }

        override fun newArray(size: Int): Array<FeedbackFeature?> {
            return arrayOfNulls(size)
        }
    }
}
