/*
 * Holds one email entry for a user: three optional flags and the address. Gson fills it from JSON
 * through the serialized names, and it is Parcelable so it can be passed between Android
 * components. Each Boolean? is encoded as a presence int followed, when present, by 1 or 0. The
 * email string is written last, and createFromParcel reads everything in exactly that order, so
 * the two methods must change together.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserEmails(
    @SerializedName("active")
    private var active:Boolean?,
    @SerializedName("primary")
    private var primary:Boolean?,
    @SerializedName("verified")
    private var verified:Boolean?,
    @SerializedName("email")
    private var email:String?
): Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag writes a single 0, while a set flag writes 1 and then its value. For
        // example, active = false gives 1, 0. The same pattern is repeated for primary and
        // verified.
        if(active == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (active!!) 1 else 0)
        }
        if(primary == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (primary!!) 1 else 0)
        }
        if(verified == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if (verified!!) 1 else 0)
        }
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserEmails>{
        override fun createFromParcel(parcel: Parcel): UserEmails {
            val activeValue = parcel.readInt()
            // The second readInt runs only when the presence int is non-zero, so a null field
            // consumes one int and a set field consumes two.
            val actives:Boolean? = if(activeValue == 0) null else parcel.readInt() != 0
            val primaryValue = parcel.readInt()
            val primaries: Boolean? = if(primaryValue == 0) null else parcel.readInt () != 0

            val verifiedValue = parcel.readInt()
            val verified: Boolean? = if(verifiedValue == 0) null else parcel.readInt () != 0
            // The email is read after the three flag groups, matching the write order.
            val emails: String? = parcel.readString()

            return UserEmails(
               actives, primaries, verified, emails
            )
        }

        override fun newArray(size: Int): Array<UserEmails?> {
            return arrayOfNulls(size)
        }

    }
}
