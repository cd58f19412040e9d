/*
 * Wraps an optional DeploymentMeta for Gson mapping and Parcel transfer. It is written as a 0/1
 * presence int followed, when present, by the DeploymentMeta's own parcel form.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingStoreConfig(
    @SerializedName("deployment_meta")
    var deploymentMeta: DeploymentMeta?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val deploymentMeta = this.deploymentMeta
        if (deploymentMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deploymentMeta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingStoreConfig> {
        override fun createFromParcel(parcel: Parcel): OrderingStoreConfig {
            // When the flag is 0 nothing more is read for this object, which matches the single
            // int written for a null deploymentMeta.
            return OrderingStoreConfig(
                if (parcel.readInt() == 0) null else DeploymentMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderingStoreConfig?> {
            return arrayOfNulls(size)
        }
    }
}
