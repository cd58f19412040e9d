/*
 * Holds a discount job request whose properties Gson maps to snake_case JSON keys, and which can
 * also travel through an Android Parcel. writeToParcel produces a flat sequence of values, and
 * CREATOR.createFromParcel reads that sequence back in exactly the same order, so the two must be
 * changed together. Most nullable properties are preceded by a 0/1 presence flag. equals, hashCode
 * and toString each cover all twelve properties by value.
 */
package com.sdk.platform.discount

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contains the request object of the job.
 *
 * @property name The name of the job.
 * @property isActive Indicates if the job is active or not.
 * @property companyId The company ID associated with the job.
 * @property appIds The application IDs associated with the job.
 * @property jobType The type of the job.
 * @property discountType The type of discount.
 * @property discountLevel The level of the discount.
 * @property filePath The file path associated with the job.
 * @property brandIds The brand IDs associated with the job.
 * @property storeIds The store IDs associated with the job.
 * @property validity The validity object associated with the job.
 * @property meta A map of metadata associated with the job.
 */
class FileJobRequest(
    @field:SerializedName("name") var name: String?,
    @field:SerializedName("is_active") var isActive: Boolean?,
    @field:SerializedName("company_id") var companyId: Int?,
    @field:SerializedName("app_ids") var appIds: ArrayList<String>?,
    @field:SerializedName("job_type") var jobType: String?,
    @field:SerializedName("discount_type") var discountType: String?,
    @field:SerializedName("discount_level") var discountLevel: String?,
    @field:SerializedName("file_path") var filePath: String?,
    @field:SerializedName("brand_ids") var brandIds: ArrayList<Int>?,
    @field:SerializedName("store_ids") var storeIds: ArrayList<Int>?,
    @field:SerializedName("validity") var validity: ValidityObject?,
    @field:SerializedName("meta") var meta: HashMap<String, Any?>?
) : Parcelable {

    /**
     * Write order is the wire format: adding or moving a property here without the same change in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val isActive = this.isActive
        // Null writes a single 0; otherwise 1 and then the value as 1/0. For example, false writes
        // 1, 0 and null writes just 0. The reader reads the second int only after a non-zero flag.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        val companyId = this.companyId
        if (companyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        // No presence flag here, because writeStringList records null itself and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(appIds)
        parcel.writeString(jobType)
        parcel.writeString(discountType)
        parcel.writeString(discountLevel)
        parcel.writeString(filePath)
        // Writes the flag, then the count, then each element. For example, [4, 9] writes 1, 2, 4,
        // 9. An empty list writes 1, 0, so it comes back as an empty list rather than null.
        val brandIds = this.brandIds
        if (brandIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brandIds.size)
            brandIds.forEach { parcel.writeInt(it) }
        }
        val storeIds = this.storeIds
        if (storeIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeIds.size)
            storeIds.forEach { parcel.writeInt(it) }
        }
        val validity = this.validity
        if (validity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag, the reader passes the parcel straight to ValidityObject.CREATOR, so
            // that object's read and write must consume the same values.
            validity.writeToParcel(parcel, flags)
        }
        val meta = this.meta
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            // Each entry is a key followed by writeValue. writeValue accepts only types Parcel can
            // marshal and throws a RuntimeException for any other type stored in meta. HashMap
            // iteration order does not matter because the reader rebuilds a HashMap.
            meta.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    /**
     * Returning 0 declares no file descriptors in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists, maps and validity are compared with their own equals, so separately built requests
     * holding the same values are equal. This matches hashCode, which uses the same twelve
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileJobRequest) return false
        if (name != other.name) return false
        if (isActive != other.isActive) return false
        if (companyId != other.companyId) return false
        if (appIds != other.appIds) return false
        if (jobType != other.jobType) return false
        if (discountType != other.discountType) return false
        if (discountLevel != other.discountLevel) return false
        if (filePath != other.filePath) return false
        if (brandIds != other.brandIds) return false
        if (storeIds != other.storeIds) return false
        if (validity != other.validity) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination, where each null property contributes 0, so the hash
        // of an all-null request is 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (appIds?.hashCode() ?: 0)
        result = 31 * result + (jobType?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        result = 31 * result + (discountLevel?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (brandIds?.hashCode() ?: 0)
        result = 31 * result + (storeIds?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileJobRequest(name=$name, isActive=$isActive, companyId=$companyId, appIds=$appIds, jobType=$jobType, discountType=$discountType, discountLevel=$discountLevel, filePath=$filePath, brandIds=$brandIds, storeIds=$storeIds, validity=$validity, meta=$meta)"
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<FileJobRequest> {
        override fun createFromParcel(parcel: Parcel): FileJobRequest {
            return FileJobRequest(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let {
                        // The list is pre-sized from the count written by writeToParcel, and
                        // exactly that many ints are read so the next field starts in the right
                        // place.
                        val list = ArrayList<Int>(it)
                        for (i in 0 until it) {
                            list.add(parcel.readInt())
                        }
                        list
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let {
                        val list = ArrayList<Int>(it)
                        for (i in 0 until it) {
                            list.add(parcel.readInt())
                        }
                        list
                    }
                },
                parcel.readInt().let { if (it == 0) null else ValidityObject.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt().let {
                        val map = HashMap<String, Any?>(it)
                        for (i in 0 until it) {
                            // Keys are read with !! because the writer only stores non-null String
                            // keys. The class loader of FileJobRequest is used to resolve any
                            // Parcelable or Serializable values held in meta.
                            map[parcel.readString()!!] = parcel.readValue(FileJobRequest::class.java.classLoader)
                        }
                        map
                    }
                }
            )
        }

        /**
         * Android calls this to allocate typed arrays when reading arrays of this class. The slots
         * start as null.
         */
        override fun newArray(size: Int): Array<FileJobRequest?> {
            return arrayOfNulls(size)
        }
    }
}
