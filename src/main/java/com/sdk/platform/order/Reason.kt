/*
 * Models a reason with qcType strings, an id, a list of QuestionSet and a display name, and writes
 * them to a Parcel in that field order. The strings use Parcel's own list and string calls. The
 * nullable id and question list each use a 0/1 flag, and the list also stores its size before the
 * inline QuestionSet records. The creator must read the fields in exactly this order.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("qc_type")
    private val qcType: ArrayList<String>? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("question_set")
    private val questionSet: ArrayList<QuestionSet>? = null,
    @SerializedName("display_name")
    private val displayName: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList records a null list as a negative length, and createStringArrayList
        // returns null for it, so this field needs no separate flag.
        parcel.writeStringList(this.qcType)
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id)
        }
        if (this.questionSet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.questionSet.size)
            this.questionSet.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(this.displayName)
    }

    companion object {
        @JvmField
        val CREATOR = ReasonCreator()
    }

    class ReasonCreator : Parcelable.Creator<Reason> {
        override fun createFromParcel(parcel: Parcel) : Reason {
            return Reason(
                qcType = parcel.createStringArrayList(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                questionSet = if(parcel.readInt() == 0) null else {
                    // For example, two question sets are written as 1, 2 and then two QuestionSet
                    // records. This reads 2, calls QuestionSet.CREATOR twice and leaves the read
                    // position at displayName.
                    val size = parcel.readInt()
                    ArrayList<QuestionSet>(size).apply {
                        for(i in 0 until size) {
                            this.add(QuestionSet.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                displayName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Reason?> {
            return arrayOfNulls(size)
        }
    }
}
