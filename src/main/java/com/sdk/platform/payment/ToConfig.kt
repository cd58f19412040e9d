/*
 * Carries an optional list of string-keyed maps plus a business unit string, with JSON names set
 * by Gson annotations, and moves it into and out of an Android Parcel. writeToParcel and
 * ToConfigCreator.createFromParcel must handle the fields in the same order, because the Parcel
 * stores no field names.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToConfig(
    @SerializedName("device")
    val device :  ArrayList<HashMap<String,Any?>>? = null,
    @SerializedName("business_unit")
    val businessUnit :  String?
): Parcelable {
	 override fun describeContents(): Int {
		 return 0
	}

	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 // A leading 0 marks a null list. Otherwise the list is written as 1, the list size, then
		 // each map's size and its key/value pairs, so [{"a":1}] writes 1, 1, 1, "a", 1.
		 if (device == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(device.size)
			 device.forEach { map ->
				 dest.writeInt(map.size)
				 map.forEach {
					 dest.writeString(it.key)
					 dest.writeValue(it.value)
				}
			}
		}
		 dest.writeString(businessUnit)
	}

	class ToConfigCreator:Parcelable.Creator<ToConfig> {
		 override fun createFromParcel(parcel: Parcel): ToConfig {
			  val device:ArrayList<HashMap<String,Any?>>? = if (parcel.readInt() == 0) null else {
				   val device: ArrayList<HashMap<String,Any?>> = arrayListOf()
				   val device1Size: Int = parcel.readInt()
				   repeat(device1Size) {
					   val element: HashMap<String?,Any?>
					   val elementSize = parcel.readInt()
					   element = hashMapOf()
					   repeat(elementSize) {
						   val k: String? = parcel.readString()
						   val v: Any? = parcel.readValue(ToConfig::class.java.classLoader)
						   element[k] = v
					}
					   device.add(element as HashMap<String,Any?>)
				}
				   device
			}
			val businessUnit = parcel.readString()
			val to = ToConfig(device, businessUnit)
			 return to
		}

		 override fun newArray(size: Int): Array<ToConfig?> {
			 return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		 val CREATOR: Parcelable.Creator<ToConfig> = ToConfigCreator()
	}

}
