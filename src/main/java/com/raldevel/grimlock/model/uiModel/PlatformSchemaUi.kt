/*
 * Serialises a platform's login and registration settings to a Parcel and restores them through
 * CREATOR. writeToParcel and the Parcel constructor walk the seventeen fields in declaration
 * order. Booleans and the Login, Social and MetaSchema objects get a leading presence flag, while
 * RequiredFields, RegisterRequiredFields and FlashCard go through writeParcelable and
 * readParcelable, which record class and null state themselves. The delete-account reasons are a
 * flagged, counted list of Parcelables. Any change to the order on one side must be repeated on
 * the other.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.user.FlashCard
import com.sdk.application.user.RegisterRequiredFields
import com.sdk.application.user.RequiredFields

data class PlatformSchemaUi(
    private val display: String?,
    private val updatedAt: String?,
    private val active: Boolean?,
    private val forgotPassword: Boolean?,
    private val login: Login?,
    private val name: String?,
    private val id: String?,
    private val social: Social?,
    private val subtext: String?,
    private val createdAt: String?,
    private val register: Boolean?,
    private val mobileImage: String?,
    private val requiredFields: RequiredFields?,
    private val registerRequiredFields: RegisterRequiredFields?,
    private val meta: MetaSchema?,
    private val flashCard: FlashCard?,
    private val deleteAccountReasons: ArrayList<Parcelable>?
) : Parcelable {
    // nullable values are preceded by an int flag, 0 meaning null
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Login.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Social.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readParcelable(PlatformSchemaUi::class.java.classLoader),
        parcel.readParcelable(PlatformSchemaUi::class.java.classLoader),
        if (parcel.readInt() == 0) null else MetaSchema.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(PlatformSchemaUi::class.java.classLoader),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Entries are read one by one with readParcelable, matching the per-item
            // writeParcelable in writeToParcel, so the list can hold Parcelables of different
            // classes.
            val size = parcel.readInt()
            val list = ArrayList<Parcelable>(size)
            repeat(size) {
                list.add(parcel.readParcelable(PlatformSchemaUi::class.java.classLoader)!!)
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(updatedAt)
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: null is [0], false is [1, 0] and true is [1, 1].
            parcel.writeInt(if (active) 1 else 0)
        }
        if (forgotPassword == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forgotPassword) 1 else 0)
        }
        if (login == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Login is written inline after its flag, so the reader must call Login.CREATOR rather
            // than readParcelable; Social and MetaSchema below follow the same pattern.
            login.let { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(name)
        parcel.writeString(id)
        if (social == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            social.let { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(subtext)
        parcel.writeString(createdAt)
        if (register == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (register) 1 else 0)
        }
        parcel.writeString(mobileImage)
        // writeParcelable stores the class name with the object, so readParcelable can rebuild
        // these SDK types with this class's loader without a separate flag.
        parcel.writeParcelable(requiredFields, flags)
        parcel.writeParcelable(registerRequiredFields, flags)
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.let { it.writeToParcel(parcel, flags) }
        }
        parcel.writeParcelable(flashCard, flags)
        if (deleteAccountReasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items, so two reasons write [1, 2] and then two
            // parcelables.
            parcel.writeInt(deleteAccountReasons.size)
            deleteAccountReasons.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlatformSchemaUi> {
        override fun createFromParcel(parcel: Parcel): PlatformSchemaUi {
            return PlatformSchemaUi(parcel)
        }

        override fun newArray(size: Int): Array<PlatformSchemaUi?> {
            return arrayOfNulls(size)
        }
    }
}
