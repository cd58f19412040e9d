/*
 * Pairs a Points value with a RewardUser and parcels both as nested objects. Each is preceded by a
 * presence flag so that a null value survives the round trip.
 */
package com.sdk.platform.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautyPassModels.Points

data class UserRes(

    @SerializedName("points")
    private val points: Points? = null,

    @SerializedName("user")
    private val user: RewardUser? = null
) : Parcelable {
    /**
     * Both checks test for a nonzero flag. The order must be points, then user, to match
     * writeToParcel, or the second flag would be read from inside the Points data.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Points.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) RewardUser.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to Points, so its own layout follows directly after the flag.
            points.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRes> {
        override fun createFromParcel(parcel: Parcel): UserRes {
            return UserRes(parcel)
        }

        override fun newArray(size: Int): Array<UserRes?> {
            return arrayOfNulls(size)
        }
    }
}
