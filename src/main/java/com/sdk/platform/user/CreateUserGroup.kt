/*
 * Describes a user group to create: its conditions, type, name, description and file URL, with
 * Gson key names and Parcel support. The conditions list is written as a presence flag, a count
 * and then each ConditionsSchema in its own parcel form. The four strings follow in a fixed order,
 * and the constructor reads them back in that same order.
 */
package com.sdk.platform.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CreateUserGroup (
    @SerializedName("conditions") private val conditions: ArrayList<ConditionsSchema>?,
    @SerializedName("type") private val type: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("file_url") private val fileUrl: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ConditionsSchema>(size).apply {
                repeat(size) {
                    // Each element must consume exactly what ConditionsSchema wrote for it, or
                    // every later read is shifted.
                    add(ConditionsSchema.createFromParcel(parcel))
                }
            }
        }, parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (conditions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(conditions.size)
            for (i in conditions) i.writeToParcel(parcel, flags)
        }
        // Strings need no separate presence flag, because writeString records null itself.
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(fileUrl)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<CreateUserGroup> {
        override fun createFromParcel(parcel: Parcel) = CreateUserGroup(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CreateUserGroup?>(size)
    }

}
