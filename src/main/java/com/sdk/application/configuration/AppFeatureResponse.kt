package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the "feature" key. Its parcel holds a 1/0 flag, then the AppFeature fields only when
 * the flag is 1.
 */
data class AppFeatureResponse(

        @SerializedName("feature")
        private var feature: AppFeature? = null
) : Parcelable {

/**
* This function is constructor of class.
* */

    constructor(parcelIn: Parcel) : this(
           if (parcelIn.readInt() == 0) null else AppFeature.CREATOR.createFromParcel(parcelIn)
    )

/**
* This function is used to write in parcel object.
* */

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must stay in step with the constructor's flag check. Writing the body without the
        // flag would make the reader take the body's first int as the flag.
        feature?.let { obj ->
            dest.writeInt(1)
            obj.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

/**
* This function is used to describe content in a parcel.
* */

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<AppFeatureResponse> {
        override fun createFromParcel(parcel: Parcel): AppFeatureResponse {
            return AppFeatureResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppFeatureResponse?> {
            return arrayOfNulls(size)
        }
    }
}
