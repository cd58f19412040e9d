/*
 * Carries a rule ID and an optional integer priority, mapped by Gson from rule_id and priority. It
 * writes them to a Parcel as the string followed by a flagged int, and createFromParcel reads them
 * back in the same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RulePriorityRequest(
    @SerializedName("rule_id")
    private var ruleId: String?,
    @SerializedName("priority")
    private var priority: Int?
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RulePriorityRequest) return false
        val that = other as RulePriorityRequest
        if (if (ruleId != null) ruleId != that.ruleId else that.ruleId != null)
            return false
        return if (priority != null) priority == that.priority else that.priority == null
    }
    /**
     * Null fields add 0, so ruleId null and priority 7 gives 31 * 0 + 7 = 7.
     */
    override fun hashCode(): Int {
        var result = if (ruleId != null) ruleId.hashCode() else 0
        result = 31 * result + if (priority != null) priority.hashCode() else 0
        return result
    }
    override fun toString(): String {
        return "RulePriorityRequest(ruleId=$ruleId, priority=$priority)"
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.ruleId)
        // A 0 flag on its own means there is no priority. Otherwise 1 comes before the value, so a
        // priority of 0 is written as 1 then 0 and stays distinct from null.
        if (this.priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority!!)
        }
    }

    companion object CREATOR : android.os.Parcelable.Creator<RulePriorityRequest> {
        override fun createFromParcel(parcel: Parcel): RulePriorityRequest {

            return RulePriorityRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()

            )
        }

        override fun newArray(size: Int): Array<RulePriorityRequest?> {
            return arrayOfNulls(size)
        }
    }

}
