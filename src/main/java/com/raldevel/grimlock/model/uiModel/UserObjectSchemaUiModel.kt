/*
 * Wraps a nullable UserSchema so it can travel in a Parcel. writeToParcel delegates to
 * writeParcelable, which records the object's class along with its contents. The constructor reads
 * it back with this class's loader so that the class can be resolved on unmarshalling.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.user.UserSchema

data class UserObjectSchemaUiModel(
   var user: UserSchema?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserObjectSchemaUiModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserObjectSchemaUiModel> {
        override fun createFromParcel(parcel: Parcel): UserObjectSchemaUiModel {
            return UserObjectSchemaUiModel(parcel)
        }

        override fun newArray(size: Int): Array<UserObjectSchemaUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
