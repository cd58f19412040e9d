/*
 * Carries a form's identity, display text, flags, submit button, a list of free-form input maps
 * and nested metadata, and moves them through an Android Parcel. writeToParcel emits the fields in
 * declaration order, and createFromParcel reads them back in exactly that order, so the two
 * methods must be changed together. Strings go straight through writeString and readString.
 * Nullable objects, booleans and the inputs list get a leading presence int. Nested objects
 * delegate to their own writeToParcel and CREATOR.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.lead.SubmitButton

/**
 * Every property is nullable, so a Gson-decoded instance may lack any field; the parcel code below
 * keeps each null instead of putting in a default.
 */
data class CustomForm(
    @SerializedName("application_id")
    val applicationId: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("header_image")
    val headerImage: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("priority")
    val priority: Priority?,
    @SerializedName("login_required")
    val loginRequired: Boolean?,
    @SerializedName("should_notify")
    val shouldNotify: Boolean?,
    @SerializedName("success_message")
    val successMessage: String?,
    @SerializedName("submit_button")
    val submitButton: SubmitButton?,
    @SerializedName("inputs")
        val inputs: ArrayList<HashMap<String,Any>>?,
    @SerializedName("created_on")
    val createdOn: CreatedOn?,
    @SerializedName("poll_for_assignment")
    val pollForAssignment: PollForAssignment?,
    @SerializedName("_id")
    val id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
        parcel.writeString(slug)
        parcel.writeString(headerImage)
        parcel.writeString(title)
        parcel.writeString(description)
        // Nullable fields are prefixed with a 0/1 presence flag
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields right after the flag, and Priority.CREATOR
            // must read them back from that same position.
            priority.writeToParcel(parcel, flags)
        }
        if (loginRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints, presence then value: false writes 1,0, true writes 1,1,
            // and null writes a single 0.
            parcel.writeInt(if (loginRequired) 1 else 0)
        }
        if (shouldNotify == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldNotify) 1 else 0)
        }
        parcel.writeString(successMessage)
        if (submitButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            submitButton.writeToParcel(parcel, flags)
        }
        if (inputs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as a count, then each map's entry count and its key/value pairs;
            // for example [{a=1}, {}] writes 2, then 1, "a", the tagged value 1, then 0, all after
            // the presence flag.
            parcel.writeInt(inputs.size)
            for (map in inputs) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    // writeValue puts a type tag before the value so that readValue can restore
                    // its runtime type.
                    parcel.writeValue(value)
                }
            }
        }
        if (createdOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdOn.writeToParcel(parcel, flags)
        }
        if (pollForAssignment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pollForAssignment.writeToParcel(parcel, flags)
        }
        // The id is written last, so it is also the last field that createFromParcel reads.
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomForm> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CustomForm {
            // Reads must follow writeToParcel's order exactly; swapping any two of them moves
            // every later field onto the wrong data.
            val applicationId = parcel.readString()
            val slug = parcel.readString()
            val headerImage = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            val priority = if (parcel.readInt() == 0) null else Priority.CREATOR.createFromParcel(parcel)
            // The presence int is read first, and only when it is nonzero is a second int read,
            // which becomes true for any nonzero value.
            val loginRequired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val shouldNotify = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val successMessage = parcel.readString()
            val submitButton = if (parcel.readInt() == 0) null else SubmitButton.CREATOR.createFromParcel(parcel)
            val inputs: ArrayList<HashMap<String, Any>>?
            if (parcel.readInt() == 0) {
                inputs = null
            } else {
                val size = parcel.readInt()
                // The count only sets the list's starting capacity; the loop below reads exactly
                // that many maps.
                inputs = ArrayList(size)
                for (i in 0 until size) {
                    val mapSize = parcel.readInt()
                    // Keys and values are stored as read, without null checks
                    val map = HashMap<String?, Any?>(mapSize)
                    for (j in 0 until mapSize) {
                        // readValue needs a class loader to rebuild Parcelable or Serializable
                        // values written by writeValue, and this class's loader is the one passed.
                        map[parcel.readString()] = parcel.readValue(CustomForm::class.java.classLoader)
                    }
                    // The unchecked cast only relabels the map's type; entries keep whatever
                    // readString and readValue produced.
                    inputs.add(map as HashMap<String, Any>)
                }
            }
            val createdOn = if (parcel.readInt() == 0) null else CreatedOn.CREATOR.createFromParcel(parcel)
            val pollForAssignment =
                if (parcel.readInt() == 0) null else PollForAssignment.CREATOR.createFromParcel(parcel)
            // Reading the trailing id finishes the mirror of writeToParcel and leaves the parcel
            // positioned just after this object.
            val id = parcel.readString()
            return CustomForm(
                applicationId,
                slug,
                headerImage,
                title,
                description,
                priority,
                loginRequired,
                shouldNotify,
                successMessage,
                submitButton,
                inputs,
                createdOn,
                pollForAssignment,
                id
            )
        }

        override fun newArray(size: Int): Array<CustomForm?> {
            return arrayOfNulls(size)
        }
    }
}
