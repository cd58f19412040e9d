/*
 * Holds one store's record, with its fields filled from snake_case JSON keys through Gson's
 * SerializedName, and moves it between Android components as a Parcelable. The equals and hashCode
 * methods both cover all thirteen fields, so two records with the same values count as the same.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel is read back by position. Each nullable Int, and each map or list of maps,
 * starts with an int flag: 0 means null and 1 means present. Strings need no flag, because
 * writeString records null itself.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store Detail
 */
public class StoreDetail(
    @SerializedName("additional_contacts")
    private var additionalContacts: ArrayList<HashMap<String, Any?>>? = null,

    @SerializedName("address")
    private var address: HashMap<String, Any?>? = null,

    @SerializedName("company_id")
    private var companyId: Int? = null,

    @SerializedName("created_on")
    private var createdOn: String? = null,

    @SerializedName("display_name")
    private var displayName: String? = null,

    @SerializedName("documents")
    private var documents: ArrayList<HashMap<String, Any?>>? = null,

    @SerializedName("manager")
    private var manager: HashMap<String, Any?>? = null,

    @SerializedName("modified_on")
    private var modifiedOn: String? = null,

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("store_code")
    private var storeCode: String? = null,

    @SerializedName("store_type")
    private var storeType: String? = null,

    @SerializedName("timing")
    private var timing: HashMap<String, Any?>? = null,

    @SerializedName("uid")
    private var uid: Int? = null
) : Parcelable {

    /**
     * Always returns 0, so no instance reports special contents to the Parcel machinery.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses == on each field, so lists and maps are compared by their entries and not by identity;
     * two instances whose fields are all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetail) return false
        if (additionalContacts != other.additionalContacts) return false
        if (address != other.address) return false
        if (companyId != other.companyId) return false
        if (createdOn != other.createdOn) return false
        if (displayName != other.displayName) return false
        if (documents != other.documents) return false
        if (manager != other.manager) return false
        if (modifiedOn != other.modifiedOn) return false
        if (name != other.name) return false
        if (storeCode != other.storeCode) return false
        if (storeType != other.storeType) return false
        if (timing != other.timing) return false
        if (uid != other.uid) return false
        return true
    }

    /**
     * Folds the same thirteen fields in declaration order with multiplier 31, counting null as 0.
     * If every field is null the result is 0; if only uid = 5 is set, each earlier step stays 0
     * and the result is 5.
     */
    override fun hashCode(): Int {
        var result = additionalContacts?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (createdOn?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (documents?.hashCode() ?: 0)
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (modifiedOn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (storeCode?.hashCode() ?: 0)
        result = 31 * result + (storeType?.hashCode() ?: 0)
        result = 31 * result + (timing?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreDetail(additionalContacts=$additionalContacts," +
                " address=$address, companyId=$companyId, createdOn=$createdOn," +
                " displayName=$displayName, documents=$documents, manager=$manager," +
                " modifiedOn=$modifiedOn, name=$name, storeCode=$storeCode," +
                " storeType=$storeType, timing=$timing, uid=$uid)"
    }

    /**
     * The write order here is the contract with createFromParcel; reordering, adding or removing a
     * field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A list of maps is written as the flag, the list size, and then for each map its size
            // followed by key and value pairs. For example, [{"a": 1}] writes 1, 1, 1, then "a",
            // then the tagged value 1.
            if (additionalContacts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(additionalContacts!!.size)
                additionalContacts!!.forEach { map ->
                    parcel.writeInt(map.size)
                    map.forEach { (key, value) ->
                        parcel.writeString(key)
                        // writeValue stores a type tag before the value, so readValue can rebuild
                        // it; this only works for value types that Parcel supports.
                        parcel.writeValue(value)
                    }
                }
            }
            // A single map uses the same flag, size and pairs layout, but without an outer list
            // count.
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(address!!.size)
                address!!.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
            // The flag keeps null apart from every real integer, including 0.
            if (companyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(companyId!!)
            }
            // writeString handles null directly, so the text fields go out without a presence
            // flag.
            writeString(createdOn)
            writeString(displayName)
            if (documents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(documents!!.size)
                documents!!.forEach { map ->
                    parcel.writeInt(map.size)
                    map.forEach { (key, value) ->
                        parcel.writeString(key)
                        parcel.writeValue(value)
                    }
                }
            }
            if (manager == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(manager!!.size)
                manager!!.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
            writeString(modifiedOn)
            writeString(name)
            writeString(storeCode)
            writeString(storeType)
            if (timing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(timing!!.size)
                timing!!.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
            // uid is written last, and the reader expects to find it last.
            if (uid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uid!!)
            }
        }
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild StoreDetail instances and
     * arrays of them.
     */
    public companion object CREATOR : Parcelable.Creator<StoreDetail> {
        /**
         * Reads the values back in the writer's order, into locals that are passed to the
         * constructor at the end.
         */
        override fun createFromParcel(parcel: Parcel): StoreDetail {
            return with(parcel) {
                // Only 0 means absent; any other flag value is treated as present.
                val additionalContactsCond = parcel.readInt()
                val additionalContactsLocal: ArrayList<HashMap<String, Any?>>? =
                        if (additionalContactsCond == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            // The stored size serves as both the initial capacity and the loop
                            // count.
                            ArrayList<HashMap<String, Any?>>(size).apply {
                                for (index in 0 until size) {
                                    val fieldSize = readInt()
                                    val field: HashMap<String, Any?> = HashMap<String, Any?>(fieldSize).apply {
                                        for (i in 0 until fieldSize) {
                                            val keysKey = parcel.readString()
                                            // A null key in the stream throws a
                                            // NullPointerException here. readValue uses
                                            // StoreDetail's class loader to load any Parcelable
                                            // classes it finds in the values.
                                            this[keysKey!!] = parcel.readValue(StoreDetail::class.java.classLoader)
                                        }
                                    }
                                    add(field)
                                }
                            }
                        }
                val addressCond = parcel.readInt()
                val addressLocal: HashMap<String, Any?>? = if (addressCond == 0) {
                    null
                } else {
                    val addressSize = readInt()
                    HashMap<String, Any?>(addressSize).apply {
                        for (index in 0 until addressSize) {
                            val keysKey = parcel.readString()
                            this[keysKey!!] = parcel.readValue(StoreDetail::class.java.classLoader)
                        }
                    }
                }
                val companyIdCond = parcel.readInt()
                // When the flag is 0 no int follows, so readInt is skipped and the next read
                // starts at createdOn.
                val companyIdLocal: Int? = if (companyIdCond == 0) null else readInt()
                val createdOnLocal = readString()
                val displayNameLocal = readString()
                val documentsCond = parcel.readInt()
                val documentsLocal: ArrayList<HashMap<String, Any?>>? =
                        if (documentsCond == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            ArrayList<HashMap<String, Any?>>(size).apply {
                                for (index in 0 until size) {
                                    val fieldSize1 = readInt()
                                    val field1: HashMap<String, Any?> = HashMap<String, Any?>(fieldSize1).apply {
                                        for (i in 0 until fieldSize1) {
                                            val keysKey1 = parcel.readString()
                                            this[keysKey1!!] = parcel.readValue(StoreDetail::class.java.classLoader)
                                        }
                                    }
                                    add(field1)
                                }
                            }
                        }
                val managerCond = parcel.readInt()
                val managerLocal: HashMap<String, Any?>? = if (managerCond == 0) {
                    null
                } else {
                    val managerSize = readInt()
                    HashMap<String, Any?>(managerSize).apply {
                        for (index in 0 until managerSize) {
                            val keysKey2 = parcel.readString()
                            this[keysKey2!!] = parcel.readValue(StoreDetail::class.java.classLoader)
                        }
                    }
                }
                val modifiedOnLocal = readString()
                val nameLocal = readString()
                val storeCodeLocal = readString()
                val storeTypeLocal = readString()
                val timingCond = parcel.readInt()
                val timingLocal: HashMap<String, Any?>? = if (timingCond == 0) {
                    null
                } else {
                    val timingSize = readInt()
                    HashMap<String, Any?>(timingSize).apply {
                        for (index in 0 until timingSize) {
                            val keysKey3 = parcel.readString()
                            this[keysKey3!!] = parcel.readValue(StoreDetail::class.java.classLoader)
                        }
                    }
                }
                val uidCond = parcel.readInt()
                val uidLocal: Int? = if (uidCond == 0) null else readInt()
                // Arguments are passed by position and must follow the constructor's parameter
                // order.
                StoreDetail(
                    additionalContactsLocal, addressLocal, companyIdLocal,
                    createdOnLocal, displayNameLocal, documentsLocal, managerLocal,
                    modifiedOnLocal, nameLocal, storeCodeLocal,
                    storeTypeLocal, timingLocal, uidLocal
                )
            }
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<StoreDetail?> {
            return arrayOfNulls(size)
        }
    }
}
