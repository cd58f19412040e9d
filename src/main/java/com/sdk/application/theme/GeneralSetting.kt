/*
 * Groups six optional sections, theme, text, button, sale discount, header and footer, each its
 * own Parcelable type, under the JSON keys on the parameters. For each section in declaration
 * order, parcelling writes a 0 or 1 flag and, after a 1, delegates to that section's
 * writeToParcel. createFromParcel mirrors this by reading a flag and calling the matching CREATOR.
 * FooterSetting is one such section and contributes its five strings.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeneralSetting(
    @SerializedName("theme")
    private val theme: ThemeSetting?,
    @SerializedName("text")
    private val text: TextSetting?,
    @SerializedName("button")
    private val button: ButtonSetting?,
    @SerializedName("sale_discount")
    private val saleDiscount: SaleDiscountSetting?,
    @SerializedName("header")
    private val header: HeaderSetting?,
    @SerializedName("footer")
    private val footer: FooterSetting?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every section uses the same flag-then-body pattern, so an absent section costs one int.
        // For example, with only header and footer present the parcel holds four zeros, then 1 and
        // the header body, then 1 and the footer's five strings.
        if (theme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, flags)
        }
        if (text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            text.writeToParcel(parcel, flags)
        }
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (saleDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            saleDiscount.writeToParcel(parcel, flags)
        }
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<GeneralSetting> {
        override fun createFromParcel(parcel: Parcel): GeneralSetting {
            // Arguments are evaluated left to right, so each readInt sees the flag written for the
            // parameter in that position. Adding a section means inserting both the write block
            // and the read branch at the same index.
            return GeneralSetting(
                if (parcel.readInt() == 0) { null } else {
                    ThemeSetting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    TextSetting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    ButtonSetting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    SaleDiscountSetting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    HeaderSetting.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    FooterSetting.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<GeneralSetting?> {
            return arrayOfNulls(size)
        }
    }
}
