/*
 * Groups three optional theme settings (overlay popup, divider stroke highlight and user alerts)
 * and parcels them. Each is written as a 0/1 presence int and, when present, the nested type's own
 * writeToParcel output. createFromParcel reads the flag and then the body for each, in the same
 * sequence. Adding or reordering a field means changing both sides together, or later fields read
 * the wrong bytes.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvanceSetting(
    @SerializedName("overlay_popup")
    var overlayPopup: OverlayPopupSetting?,
    @SerializedName("divider_stroke_highlight")
    var dividerStrokeHighlight: DividerStrokeHighlightSetting?,
    @SerializedName("user_alerts")
    var userAlerts: UserAlertsSetting?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading into a local val allows the smart cast to non-null that a mutable property would
        // not.
        val overlayPopup = this.overlayPopup
        if (overlayPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overlayPopup.writeToParcel(parcel, flags)
        }

        val dividerStrokeHighlight = this.dividerStrokeHighlight
        if (dividerStrokeHighlight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dividerStrokeHighlight.writeToParcel(parcel, flags)
        }

        val userAlerts = this.userAlerts
        if (userAlerts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userAlerts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvanceSetting> {
        override fun createFromParcel(parcel: Parcel): AdvanceSetting {
            return AdvanceSetting(
                parcel.readInt().let {
                    if (it == 0) null
                    else OverlayPopupSetting.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else DividerStrokeHighlightSetting.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else UserAlertsSetting.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AdvanceSetting?> {
            return arrayOfNulls(size)
        }
    }
}
