/*
 * Pairs an optional Int type code with an optional list of GenericDTO. The type is parcelled as a
 * presence flag and its value, then the list as a flag, its size and each element.
 * createFromParcel reads exactly that sequence back.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TaskDTO(@SerializedName("type") private var type: Int?,
                   @SerializedName("group_list") private var groupList: ArrayList<GenericDTO>?) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag; the list also carries its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, type 3 writes the ints 1 and then 3, while a null type writes only 0.
            parcel.writeInt(type)
        }
        val groupList = this.groupList
        if (groupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader know how many GenericDTO entries follow.
            parcel.writeInt(groupList.size)
            for (dto in groupList) {
                dto.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskDTO> {
        override fun createFromParcel(parcel: Parcel): TaskDTO {
            // The flag is consumed before the optional value, so the next readInt lines up with
            // the list flag.
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            var list: ArrayList<GenericDTO>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    // Each call reads one GenericDTO's nested layout, so the element format must
                    // match GenericDTO.writeToParcel.
                    list.add(GenericDTO.createFromParcel(parcel))
                }
            }
            return TaskDTO(type, list)
        }

        override fun newArray(size: Int): Array<TaskDTO?> {
            return arrayOfNulls(size)
        }
    }

}
