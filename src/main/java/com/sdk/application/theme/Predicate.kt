/*
 * Combines three optional conditions, read by Gson from "screen", "user" and "route", and parcels
 * them. Each is written as a 0 flag when null, or as a 1 flag followed by its own fields, in the
 * order screen, user, route.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Predicate(
    @SerializedName("screen")
    private val screen: Screen?,

    @SerializedName("user")
    private val user: ThemeUserSchema?,

    @SerializedName("route")
    private val route: Route?
) : Parcelable {
    /**
     * Flags are read in the same screen, user, route order. For example, a Predicate with only
     * route set reads the flags 0, 0 and then 1, and builds only a Route.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Screen.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ThemeUserSchema.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Route.CREATOR.createFromParcel(parcel)

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            screen.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (route == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            route.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Predicate> {
        override fun createFromParcel(parcel: Parcel): Predicate {
            return Predicate(parcel)
        }

        override fun newArray(size: Int): Array<Predicate?> {
            return arrayOfNulls(size)
        }
    }
}
