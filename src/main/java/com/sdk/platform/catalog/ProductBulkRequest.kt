/*
 * Holds a bulk product request record, including counts of cancelled, failed and succeeded
 * entries, that Gson maps from JSON and Android can pass as a Parcelable. writeToParcel flattens
 * the sixteen fields in declaration order, and ProductBulkRequestCreator reads the same sequence
 * back into the constructor's positional arguments, so the two must stay in lockstep. Nullable
 * numbers, booleans, lists and nested objects are preceded by a 0/1 presence int, while strings
 * rely on Parcel's own null handling.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, nullable and defaults to null, so a missing JSON key or an omitted
 * argument leaves that field null.
 */
data class ProductBulkRequest (

    @SerializedName("cancelled")
    private val cancelled: Int? = null,

    @SerializedName("cancelled_records")
    private val cancelledRecords: ArrayList<HashMap<kotlin.String?, kotlin.Any?>>? = null,

    @SerializedName("company_id")
    private val companyId: Int? = null,

    @SerializedName("created_by")
    private val createdBy: UserDetail1? = null,

    @SerializedName("created_on")
    private val createdOn: String? = null,

    @SerializedName("failed")
    private val failed: Int? = null,

    @SerializedName("failed_records")
    private val failedRecords: ArrayList<HashMap<kotlin.String?, kotlin.Any?>>? = null,

    @SerializedName("file_path")
    private val filePath: String? = null,

    @SerializedName("is_active")
    private val isActive: Boolean? = null,

    @SerializedName("modified_by")
    private val modifiedBy: UserDetail1? = null,

    @SerializedName("modified_on")
    private val modifiedOn: String? = null,

    @SerializedName("stage")
    private val stage: String? = null,

    @SerializedName("succeed")
    private val succeed: Int? = null,

    @SerializedName("template")
    private val template: ProductTemplate? = null,

    @SerializedName("template_tag")
    private val templateTag: String? = null,

    @SerializedName("total")
    private val total: Int? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: inserting, removing or reordering a write without the
     * matching read in createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Presence flag then value: cancelled = 5 writes 1, 5, while null writes only 0, so
            // the reader knows whether a second int follows.
            if (cancelled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cancelled)
            }
            if (cancelledRecords == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the count, then for each map its entry count and key/value pairs; one map
                // with two entries gives 1, 1, 2 followed by the two pairs.
                writeInt(cancelledRecords.size)
                for (record in cancelledRecords) {
                    writeInt(record.size)
                    for ((key, value) in record) {
                        writeString(key)
                        // writeValue tags each value with its type so readValue can restore it; a
                        // value of a type Parcel cannot marshal throws at runtime.
                        writeValue(value)
                    }
                }
            }
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyId)
            }
            if (createdBy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object appends its fields inline with no length prefix, so the reader
                // must consume exactly what UserDetail1 writes.
                createdBy.writeToParcel(this, flags)
            }
            // Strings carry no presence flag because writeString encodes null itself and
            // readString returns it as null.
            writeString(createdOn)
            if (failed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(failed)
            }
            if (failedRecords == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(failedRecords.size)
                for (record in failedRecords) {
                    writeInt(record.size)
                    for ((key, value) in record) {
                        writeString(key)
                        writeValue(value)
                    }
                }
            }
            writeString(filePath)
            if (isActive == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After the presence 1, true is written as 1 and false as 0; the reader treats any
                // non-zero as true.
                writeInt((if (isActive) 1 else 0))
            }
            if (modifiedBy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                modifiedBy.writeToParcel(this, flags)
            }
            writeString(modifiedOn)
            writeString(stage)
            if (succeed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(succeed)
            }
            if (template == null) {
                writeInt(0)
            } else {
                writeInt(1)
                template.writeToParcel(this, flags)
            }
            writeString(templateTag)
            if (total == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(total)
            }
        }
    }

    /**
     * Kotlin evaluates constructor arguments left to right, which keeps these reads in the same
     * order as the writes.
     */
    class ProductBulkRequestCreator : Parcelable.Creator<ProductBulkRequest> {
        override fun createFromParcel(source: Parcel): ProductBulkRequest {
            return source.run {
                ProductBulkRequest(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else {
                        ArrayList<HashMap<kotlin.String?, kotlin.Any?>>().apply {
                            // The range end readInt() is evaluated once when the loop starts, so
                            // it consumes only the list count.
                            for (i in 0 until readInt()) {
                                HashMap<kotlin.String?, kotlin.Any?>().apply {
                                    for (j in 0 until readInt()) {
                                        // Key is read before value, mirroring writeString then
                                        // writeValue; the class loader lets readValue resolve
                                        // Parcelable values.
                                        put(readString(), readValue(ProductBulkRequest::class.java.classLoader))
                                    }
                                }.also {
                                    add(it)
                                }
                            }
                        }
                    },
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else UserDetail1.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else {
                        ArrayList<HashMap<kotlin.String?, kotlin.Any?>>().apply {
                            for (i in 0 until readInt()) {
                                HashMap<kotlin.String?, kotlin.Any?>().apply {
                                    for (j in 0 until readInt()) {
                                        put(readString(), readValue(ProductBulkRequest::class.java.classLoader))
                                    }
                                }.also {
                                    add(it)
                                }
                            }
                        }
                    },
                    readString(),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else UserDetail1.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else ProductTemplate.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ProductBulkRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBulkRequest> = ProductBulkRequestCreator()
    }

}
