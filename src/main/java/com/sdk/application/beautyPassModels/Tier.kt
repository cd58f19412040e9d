/*
 * Carries a user's tier standing as a Gson-mapped data class that can travel through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * with each nested object preceded by a 0/1 presence int.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Tier(
    @SerializedName("currentTier")
    val currentTier: CurrentTier? = CurrentTier(),
    @SerializedName("nextTier")
    val nextTier: NextTier? = null,
    @SerializedName("downgradeData")
    val downgradeData: DowngradeData? = DowngradeData(),
    @SerializedName("orderValueToUpgrade")
    val orderValueToUpgrade: Int = 0,
    @SerializedName("pointsToUpgrade")
    val pointsToUpgrade: Any? = null
) : Parcelable {
    /**
     * Mirrors writeToParcel step for step. The nested object is read only when its presence int is
     * non-zero, so a null written as a lone 0 comes back null rather than as the default instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else it.let { CurrentTier.CREATOR.createFromParcel(parcel) } },
        parcel.readInt().let { if (it == 0) null else it.let { NextTier.CREATOR.createFromParcel(parcel) } },
        parcel.readInt().let { if (it == 0) null else it.let { DowngradeData.CREATOR.createFromParcel(parcel) } },
        parcel.readInt(),
        parcel.readValue(Tier::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentTier.writeToParcel(parcel, flags)
        }
        if (nextTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextTier.writeToParcel(parcel, flags)
        }
        if (downgradeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            downgradeData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(orderValueToUpgrade)
        // writeValue tags the value with its type so readValue can rebuild it, and Tier's class
        // loader resolves the class.
        parcel.writeValue(pointsToUpgrade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tier> {
        override fun createFromParcel(parcel: Parcel): Tier {
            return Tier(parcel)
        }

        override fun newArray(size: Int): Array<Tier?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
