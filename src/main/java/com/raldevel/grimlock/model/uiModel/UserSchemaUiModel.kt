/*
 * Holds a user's profile fields, including two nullable lists of Parcelable items, and converts
 * them to and from a Parcel. writeToParcel and the Parcel constructor walk the fields in the same
 * order. They use private companion helpers for phoneNumbers and emails, and a presence flag for
 * the nullable active field. Any change to field order or encoding must be made on both sides at
 * once.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class UserSchemaUiModel(
   val userId: String?,
   val firstName: String?,
   val lastName: String?,
   val phoneNumbers: ArrayList<Parcelable?>?,
   val emails: ArrayList<Parcelable?>?,
   val gender: String?,
   val dob: String?,
   var active: Boolean?,
   val profilePicUrl: String?,
   val id: String?
) : Parcelable {
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      readParcelableList(parcel),
      readParcelableList(parcel),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      parcel.readString()
   ) {
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(userId)
      parcel.writeString(firstName)
      parcel.writeString(lastName)
      writeParcelableList(parcel, phoneNumbers, flags)
      writeParcelableList(parcel, emails, flags)
      parcel.writeString(gender)
      parcel.writeString(dob)
      // active is a var, so it is copied to a local value to let the null check below smart-cast
      // it to Boolean.
      val active = this.active
      if (active == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(if (active) 1 else 0)
      }
      parcel.writeString(profilePicUrl)
      parcel.writeString(id)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<UserSchemaUiModel> {
      override fun createFromParcel(parcel: Parcel): UserSchemaUiModel {
         return UserSchemaUiModel(parcel)
      }

      override fun newArray(size: Int): Array<UserSchemaUiModel?> {
         return arrayOfNulls(size)
      }

      // A null list is written as 0; otherwise 1, the size, then each element.
      private fun writeParcelableList(parcel: Parcel, list: ArrayList<Parcelable?>?, flags: Int) {
         if (list == null) {
            parcel.writeInt(0)
         } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
               parcel.writeParcelable(item, flags)
            }
         }
      }

      /**
       * Mirrors writeParcelableList: a 0 flag returns null, otherwise it reads the size and then
       * that many elements. Each element goes through readParcelable with this class's loader. For
       * example, 1, 2, A, B gives a two-element list, and 1, 0 gives an empty list rather than
       * null.
       */
      private fun readParcelableList(parcel: Parcel): ArrayList<Parcelable?>? {
         if (parcel.readInt() == 0) {
            return null
         }
         val size = parcel.readInt()
         val list = ArrayList<Parcelable?>(size)
         var i = 0
         while (i != size) {
            list.add(parcel.readParcelable<Parcelable>(UserSchemaUiModel::class.java.classLoader))
            i++
         }
         return list
      }
   }
}
