/*
 * Describes one redirect mapping, from a source path to a target, with its application, id,
 * timestamps and an optional nested source record, read from JSON by Gson and passed around as a
 * Parcelable. writeToParcel emits six strings and then the source behind a presence flag, and the
 * creator reads them back in exactly that order, so adding or moving a field means changing both
 * sides together.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PathMappingSchema(
    @SerializedName("application")
    private var application: String?,
    @SerializedName("_id")
    private var id: String?,
    @SerializedName("redirect_from")
    private var redirectFrom: String?,
    @SerializedName("redirect_to")
    private var redirectTo: String?,
    @SerializedName("updated_at")
    private var updatedAt: String?,
    @SerializedName("created_at")
    private var createdAt: String?,
    @SerializedName("__source")
    private var source: PathSourceSchema?,


) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathMappingSchema) return false
        return  this.application == other.application && this.id == other.id && this.redirectFrom == other.redirectFrom && this.redirectTo == other.redirectTo && this.updatedAt == other.updatedAt && this.createdAt == other.createdAt && this.source == other.source
    }

    override fun hashCode(): Int {
        // Folds the seven fields into a chain with multiplier 31, and a null field contributes 0;
        // equals compares the same seven fields, including source through its own equals.
        var hash = application.hashCode()
        hash = hash*31+id.hashCode()
        hash = hash*31+redirectFrom.hashCode()
        hash = hash*31+redirectTo.hashCode()
        hash = hash*31+updatedAt.hashCode()
        hash = hash*31+createdAt.hashCode()
        hash = hash*31+source.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PathMappingSchema(application=$application, id=$id, redirectFrom=$redirectFrom, redirectTo=$redirectTo, updatedAt=$updatedAt, createdAt=$createdAt, source=$source)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(application)
        parcel.writeString(id)
        parcel.writeString(redirectFrom)
        parcel.writeString(redirectTo)
        parcel.writeString(updatedAt)
        parcel.writeString(createdAt)
        // A 0 int marks an absent source; otherwise 1 is written and the nested object appends its
        // own two strings right after it, with no length prefix.
        if(source == null)
        parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            source?.writeToParcel(parcel,flags)
        }
    }

    companion object{@JvmField val CREATOR: Parcelable.Creator<PathMappingSchema> = PathMappingSchemaCreator()}
    class PathMappingSchemaCreator: Parcelable.Creator<PathMappingSchema> {
        override fun createFromParcel(parcel: Parcel): PathMappingSchema {
            // The source is read only after the six strings and only when the flag is nonzero, and
            // PathSourceSchema's creator consumes exactly what its writeToParcel wrote.
            return  PathMappingSchema(
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               if (parcel.readInt()==0) null else PathSourceSchema.CREATOR.createFromParcel(parcel)
            )

        }
        override fun newArray(size: Int): Array<PathMappingSchema?> {
         return arrayOfNulls(size)
        }
    }
}
