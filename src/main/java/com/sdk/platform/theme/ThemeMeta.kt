/*
 * Carries a theme's descriptive metadata, with each field bound to a JSON key by Gson and passed
 * between Android components as a Parcelable. writeToParcel emits the seven fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two methods must
 * change together. Nested ThemePayment, Release and Images values use their own writeToParcel and
 * CREATOR, and each is preceded by an int flag: 0 for null, 1 for present.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.theme.Images
import com.sdk.application.theme.Release

data class ThemeMeta(
    @SerializedName("payment")
    private var payment: ThemePayment?,
    @SerializedName("description")
    private var description: String?,
    @SerializedName("industry")
    private var industry: ArrayList<String>?,
    @SerializedName("release")
    private var release: Release?,
    @SerializedName("images")
    private var images: Images?,
    @SerializedName("slug")
    private var slug: String?,
    @SerializedName("name")
    private var name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable nested objects are written as a presence flag followed by their contents
        val payment = this.payment
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
        // Strings and the string list need no flag because Parcel records their null state itself,
        // and a null industry list comes back as null from createStringArrayList.
        parcel.writeString(description)
        parcel.writeStringList(industry)
        val release = this.release
        if (release == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            release.writeToParcel(parcel, flags)
        }
        val images = this.images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        parcel.writeString(slug)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeMeta> {
        override fun createFromParcel(parcel: Parcel): ThemeMeta {
            // Arguments are read strictly in write order, and reading any flag out of step would
            // shift every later field. For example, a null payment leaves a single 0, so the next
            // readString takes description.
            return ThemeMeta(
                if (parcel.readInt() == 0) null else ThemePayment.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else Release.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Images.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThemeMeta?> {
            return arrayOfNulls(size)
        }
    }
}
