/*
 * Carries the video room access token through Gson and Android parcels as a single nullable
 * string.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response model containing token.
 * @param accessToken Grants access to a Video room
 * @constructor Creates a GetTokenForVideoRoomResponse object.
 */
@Keep
data class GetTokenForVideoRoomResponse(

    @SerializedName("access_token") private val accessToken: String?

) : Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote; a null token round-trips as null because
     * writeString and readString both accept null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets Android rebuild this type from a Parcel, as the Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<GetTokenForVideoRoomResponse> {
        override fun createFromParcel(parcel: Parcel): GetTokenForVideoRoomResponse {
            return GetTokenForVideoRoomResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetTokenForVideoRoomResponse?> {
            return arrayOfNulls(size)
        }
    }
}
