/*
 * Holds a validation result (a message, an optional data map and a success flag) and carries it
 * through an Android Parcel. writeToParcel writes the message, then the data as flag, count and
 * key/value pairs, then success as a flag and 1 or 0. The creator reads the same sequence.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateCustomerResponse(
    @SerializedName("message")
    val message :  String?,
    @SerializedName("data")
    val data :  HashMap<String,Any?>? = null,
    @SerializedName("success")
    val success :  Boolean?
): Parcelable {
	 override fun describeContents(): Int {
		 return 0
	}

	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 dest.writeString(message)
		 if (data == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(data.size)
			 // Values must be types that Parcel.writeValue supports; other types make it throw.
			 data.forEach {
				 dest.writeString(it.key)
				 dest.writeValue(it.value)
			}
		}
		 if (success == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt((if (success) 1 else 0))
		}
	}

	class ValidateCustomerResponseCreator:Parcelable.Creator<ValidateCustomerResponse> {
		 override fun createFromParcel(parcel: Parcel): ValidateCustomerResponse {
			  val message = parcel.readString()
			val data =  if (parcel.readInt() == 0) null else {
				 val data: HashMap<String?,Any?> = hashMapOf()
				 val dataSize:Int = parcel.readInt()
				 repeat(dataSize) {
					 val k: String? = parcel.readString()
					 val v: Any? = parcel.readValue(ValidateCustomerResponse::class.java.classLoader)
					 data[k] = v
				}
				 data as HashMap<String,Any?>
			}
			// The flag is checked the other way round from the data field, but a nonzero flag
			// still means a value follows: 1, 0 reads as false, and 0 reads as null.
			val success = if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
			val validateCustomerResponse = ValidateCustomerResponse(message, data, success)
			 return validateCustomerResponse
		}

		 override fun newArray(size: Int): Array<ValidateCustomerResponse?> {
			 return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		 val CREATOR: Parcelable.Creator<ValidateCustomerResponse> = ValidateCustomerResponseCreator()
	}

}
