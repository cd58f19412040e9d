/*
 * Carries one courier partner rule, filled from JSON by Gson, and copies it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel handle isActive, cpList, name, conditions and
 * sort in that same order, because a Parcel stores no field names.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class represents the courier partner rule and its associated data.
 */
data class CourierPartnerRule(

    @SerializedName("is_active") var isActive: Boolean? = null,
    @SerializedName("cp_list") var cpList: ArrayList<CourierPartnerList>? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("conditions") var conditions: CourierPartnerRuleConditions? = null,
    @SerializedName("sort") var sort: ArrayList<String>? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CourierPartnerRule> {
        override fun createFromParcel(parcel: Parcel): CourierPartnerRule {
            return parcel.run {
                // Arguments are read left to right, so isActive = false, written as 1 then 0,
                // reads back correctly: the first readInt() sees the presence flag 1 and the
                // second yields false.
                CourierPartnerRule(
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else {
                        // A count of 0 gives an empty list, which stays distinct from null because
                        // of the flag read before it.
                        val cpListCount = readInt();
                        ArrayList<CourierPartnerList>(cpListCount).apply {
                            for (i in 0 until cpListCount) {
                                add(CourierPartnerList.createFromParcel(parcel))
                            }
                        }
                    },
                    readString(),
                    if (readInt() == 0) null else CourierPartnerRuleConditions.createFromParcel(parcel),
                    createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<CourierPartnerRule?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local val so the null check smart-casts it, since a var property cannot be
        // smart-cast.
        val isActive = this.isActive
        if (isActive == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (isActive) 1 else 0);
        }

        val cpList = this.cpList
        if (cpList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cpList.size);
            for (data in cpList) {
                data.writeToParcel(parcel, flags);
            }
        }
        // name and sort take no flag because writeString and writeStringList encode null
        // themselves, and readString and createStringArrayList turn that back into null.
        parcel.writeString(name)

        val conditions = this.conditions
        if (conditions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            conditions.writeToParcel(parcel, flags);
        }

        parcel.writeStringList(sort)
    }

}
