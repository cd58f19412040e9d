package com.sdk.platform.rewards

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class RewardUser : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardUser> {
        override fun createFromParcel(parcel: Parcel): RewardUser {
            return RewardUser()
        }

        override fun newArray(size: Int): Array<RewardUser?> {
            return arrayOfNulls(size)
        }
    }
}
