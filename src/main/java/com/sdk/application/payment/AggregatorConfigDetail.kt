/*
 * Carries an aggregator's configuration values, filled by Gson from the listed JSON keys, and
 * passes them through a Parcel. Only the Boolean sdk needs an explicit presence int. The nine
 * strings are written and read in the same fixed order using Parcel's built-in null support.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AggregatorConfigDetail(
	@SerializedName("sdk") var sdk: Boolean?,
	@SerializedName("secret") var secret: String?,
	@SerializedName("api") var api: String?,
	@SerializedName("pin") var pin: String?,
	@SerializedName("config_type") var configType: String?,
	@SerializedName("merchant_key") var merchantKey: String?,
	@SerializedName("verify_api") var verifyApi: String?,
	@SerializedName("key") var key: String?,
	@SerializedName("user_id") var userId: String?,
	@SerializedName("merchant_id") var merchantId: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag (0/1) followed by the value when present
        val sdk = this.sdk
        if (sdk == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // A present true is stored as 1 then 1, false as 1 then 0, and null as just 0.
            // createFromParcel rebuilds null, true or false from those ints.
            out.writeInt(if(sdk)1 else 0)
        }
        out.writeString(secret)
        out.writeString(api)
        out.writeString(pin)
        out.writeString(configType)
        out.writeString(merchantKey)
        out.writeString(verifyApi)
        out.writeString(key)
        out.writeString(userId)
        out.writeString(merchantId)
    }
    
    companion object CREATOR : Parcelable.Creator<AggregatorConfigDetail> {
        override fun createFromParcel(parcel: Parcel): AggregatorConfigDetail {
            // Reads must follow writeToParcel exactly. Swapping any two strings here would put
            // values into the wrong fields without raising any error.
            return AggregatorConfigDetail(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<AggregatorConfigDetail?> {
            return arrayOfNulls(size)
        }
    }
}
