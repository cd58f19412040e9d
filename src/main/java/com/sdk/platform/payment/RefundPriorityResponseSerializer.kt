/*
 * Holds a refund-priority response that Gson fills from JSON keys and that can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the fields in a fixed order (configuration,
 * success, apportion, the priority list, message), and the nested creator reads them back in
 * exactly that order, so both must change together. Nullable non-string fields get an int presence
 * flag before the value, and the list is written as a count followed by each element's own parcel
 * form.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Refund priority response, mapped from JSON with Gson and passed around as a Parcelable.
 */

class RefundPriorityResponseSerializer(
    @SerializedName("configuration")
    private var configuration: String?,

    @SerializedName("success")
    private var success: Boolean?,

    @SerializedName("apportion")
    private var apportion: Boolean?,

    @SerializedName("refund_sources_priority")
    private var refundSourcesPriority: ArrayList<RefundSourcesPriority>?,

    @SerializedName("message")
    private var message: String?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = RefundPriorityResponseSerializerCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when all five fields match, and the list is compared element by
     * element through ArrayList equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundPriorityResponseSerializer) return false

        if (configuration != other.configuration) return false
        if (success != other.success) return false
        if (apportion != other.apportion) return false
        if (refundSourcesPriority != other.refundSourcesPriority) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds the same fields that equals uses with multiplier 31, counting null as 0, so equal
     * objects hash equally and an all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (apportion?.hashCode() ?: 0)
        result = 31 * result + (refundSourcesPriority?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefundPriorityResponseSerializer(configuration=$configuration, success=$success, apportion=$apportion, refundSourcesPriority=$refundSourcesPriority, message=$message)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            // region Configuration
            writeString(configuration)
            // endregion

            // region Success
            if (success == null) {
                // A lone 0 marks null; a present value writes 1 and then 1 or 0, so false becomes
                // the pair 1,0 while null is the single 0.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (success!!) 1 else 0)
            }
            // endregion

            // region Apportion
            if (apportion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (apportion!!) 1 else 0)
            }
            // endregion

            // region RefundSourcePriority
            if (refundSourcesPriority == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the elements so the reader knows how many to rebuild; an
                // empty list writes 1 then 0.
                writeInt(refundSourcesPriority!!.size)
                refundSourcesPriority!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // endregion

            // region Message
            writeString(message)
            // endregion
        }

    }

    /**
     * Parcelable creator for Parcelable.
     * <p>
     * Read field values from parcelable and put into constructor
     *
     * </p>
     *
     */
    class RefundPriorityResponseSerializerCreator :
        Parcelable.Creator<RefundPriorityResponseSerializer> {
        override fun createFromParcel(parcel: Parcel): RefundPriorityResponseSerializer {
            return with(parcel) {
                RefundPriorityResponseSerializer(
                    configuration = readString(),
                    success = when (readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    apportion = when (readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    refundSourcesPriority = when (readInt()) {
                        0 -> null
                        else -> arrayListOf<RefundSourcesPriority>().apply {
                            // Reads the element count, then rebuilds each element with its own
                            // creator from the current parcel position.
                            repeat(readInt()) {
                                add(RefundSourcesPriority.CREATOR.createFromParcel(this@with))
                            }
                        }
                    },
                    message = readString(),
                )
            }
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<RefundPriorityResponseSerializer>(size)
    }

}
