/*
 * Carries rule ids, sort keys and a logistics flag mapped from JSON, and makes them Parcelable.
 * The two string lists are written with writeStringList and rebuilt with createStringArrayList,
 * while the nullable Boolean uses an int presence flag so that null survives the round trip.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyConfig(
    @SerializedName("rule_ids") val ruleIds: ArrayList<String>?,
    @SerializedName("sort") val sort: ArrayList<String>?,
    @SerializedName("logistics_as_actual") val logisticsAsActual: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyConfig> = CompanyConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(ruleIds)
            dest.writeStringList(sort)
            // Presence flag followed by the value when set
            if (logisticsAsActual == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (logisticsAsActual) 1 else 0)
            }
    }

    class CompanyConfigCreator : Parcelable.Creator<CompanyConfig> {
        override fun createFromParcel(source: Parcel): CompanyConfig {
            // Arguments are evaluated left to right, matching the write order. The flag int is
            // read first, and the second int is read only when the flag is nonzero, so null takes
            // one int and false takes 1 then 0.
            return CompanyConfig(
                source.createStringArrayList(), source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CompanyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
