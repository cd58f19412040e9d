/*
 * Flattens a blog post into a Parcel and rebuilds it: its content blocks, feature image, slug,
 * tags, title and dates. Nested models are written inline through their own writeToParcel after a
 * 1/0 presence int. They are read back through each type's CREATOR, so this class and the nested
 * ones must keep their field orders in step.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class BlogSchemaUiModel (
    private val content : List<ResourceContentUiModel>?,
    private val featureImage : Asset?,
    private val slug : String?,
    private val tags : ArrayList<String>?,
    private val title : String?,
    private val dateMeta : DateMetaUiModel?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BlogSchemaUiModel> {
        override fun createFromParcel(parcel: Parcel): BlogSchemaUiModel {
            // Content is encoded as a presence flag, then a count, then each item in turn; two
            // items give [1, 2, item, item], and a null list gives [0].
            val content = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ResourceContentUiModel>(size)
                for (i in 0 until size) {
                    // Items are read with no type tag, matching the inline writes in
                    // writeToParcel.
                    list.add(ResourceContentUiModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val featureImage = if (parcel.readInt() == 0) null else Asset.CREATOR.createFromParcel(parcel)
            val slug = parcel.readString()
            // Pairs with writeStringList, which records a null list in a way that lets this read
            // return null.
            val tags = parcel.createStringArrayList()
            val title = parcel.readString()
            // A non-zero flag means a DateMetaUiModel follows in the stream.
            val dateMeta = if (parcel.readInt() != 0) DateMetaUiModel.CREATOR.createFromParcel(parcel) else null
            return BlogSchemaUiModel(content, featureImage, slug, tags, title, dateMeta)
        }

        override fun newArray(size: Int): Array<BlogSchemaUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
             // Writing each item directly rather than through writeParcelable means no class name
             // is stored for each item.
             content?.let {
                 writeInt(1)
                 writeInt(it.size)
                 it.forEach { content ->
                     content.writeToParcel(parcel,flags)
                 }
             } ?: writeInt(0)
            featureImage?.let {
                writeInt(1)
                it.writeToParcel(parcel,flags)
            } ?: writeInt(0)
            writeString(slug)
            writeStringList(tags)
            writeString(title)
            dateMeta?.let {
                writeInt(1)
                it.writeToParcel(parcel , flags)
            } ?: writeInt(0)


        }
    }
}
