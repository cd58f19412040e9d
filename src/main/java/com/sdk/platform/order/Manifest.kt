/*
 * Holds one manifest record that Gson maps from snake_case JSON keys, and lets it travel through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the same thirteen fields in
 * constructor order, with no field names in the stream. Each nullable Int, Boolean or nested
 * object is written as a 1/0 presence flag, followed by the value only when the flag is 1. Strings
 * go through writeString and readString, which carry null themselves. Filters, PDFMeta and
 * ManifestMeta write their contents inline, so their layouts become part of this one.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Manifest(
	@SerializedName("company_id") val companyId: Int? = null,
	@SerializedName("filters") val filters: Filters? = null,
	@SerializedName("pdf_meta") val pdfMeta: PDFMeta? = null,
	@SerializedName("meta") val meta: ManifestMeta? = null,
	@SerializedName("is_active") val isActive: Boolean? = null,
	@SerializedName("user_id") val userId: String? = null,
	@SerializedName("created_at") val createdAt: String? = null,
	@SerializedName("created_ts") val createdTs: String? = null,
	@SerializedName("manifest_id") val manifestId: String? = null,
	@SerializedName("status") val status: String? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("uid") val uid: String? = null,
	@SerializedName("created_by") val createdBy: String? = null
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<Manifest> {
		/**
		 * Reads strictly by position. Each `readInt() == 0` consumes a presence flag and reads the
		 * value only after a 1. For example, companyId 42 is read from 1, 42, while a null
		 * companyId is a single 0.
		 */
		override fun createFromParcel(parcel: Parcel): Manifest = Manifest(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else Filters.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else PDFMeta.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else ManifestMeta.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString()
		)
		
		override fun newArray(size: Int): Array<Manifest?> = arrayOfNulls(size)
	}
	
	override fun describeContents(): Int = 0
	
	/**
	 * The write order must match the argument order in createFromParcel, or every later field is
	 * read from the wrong offset.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (companyId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(companyId)
		}
		if (filters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			filters.writeToParcel(parcel, flags)
		}
		if (pdfMeta == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			pdfMeta.writeToParcel(parcel, flags)
		}
		if (meta == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			meta.writeToParcel(parcel, flags)
		}
		if (isActive == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isActive) 1 else 0)
		}
		// No flag is written before strings, because writeString already encodes null.
		parcel.writeString(userId)
		parcel.writeString(createdAt)
		parcel.writeString(createdTs)
		parcel.writeString(manifestId)
		parcel.writeString(status)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(uid)
		parcel.writeString(createdBy)
	}
}
