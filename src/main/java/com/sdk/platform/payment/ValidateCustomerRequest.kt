/*
 * Bundles customer-validation inputs, with JSON names set by Gson annotations, and round-trips
 * them through an Android Parcel. The inputs are three strings, an optional amount, a list of
 * order-item maps and three loosely typed maps. writeToParcel writes the strings first, then each
 * optional field as a presence int followed by its content, and the creator reads them back in
 * exactly that sequence. Map values pass through Parcel.writeValue and readValue, so they must be
 * types a Parcel can hold. Any difference in order between the two methods corrupts every field
 * after it.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateCustomerRequest(
    @SerializedName("phone_number")
    val phoneNumber :  String?,
    @SerializedName("aggregator")
    val aggregator :  String?,
    @SerializedName("payload")
    val payload :  String?,
    @SerializedName("delivery_address")
    val deliveryAddress :  HashMap<String,Any?>? = null,
    @SerializedName("transaction_amount_in_paise")
    val transactionAmountInPaise :  Int? = null,
    @SerializedName("order_items")
    val orderItems :  ArrayList<HashMap<String,Any?>>? = null,
    @SerializedName("merchant_params")
    val merchantParams :  HashMap<String,Any?>? = null,
    @SerializedName("billing_address")
    val billingAddress :  HashMap<String,Any?>? = null
): Parcelable {
	 override fun describeContents(): Int {
		 return 0
	}

	 override fun writeToParcel(dest: Parcel, flags: Int) {
		 // Strings need no presence flag, because Parcel.writeString records null itself.
		 dest.writeString(phoneNumber)
		 dest.writeString(aggregator)
		 dest.writeString(payload)
		 // Map layout is flag 1, the entry count, then a key string and a value for each entry, so
		 // {"k":"v"} writes 1, 1, "k", "v".
		 if (deliveryAddress == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(deliveryAddress.size)
			 deliveryAddress.forEach {
				 dest.writeString(it.key)
				 dest.writeValue(it.value)
			}
		}
		 if (transactionAmountInPaise == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 // The amount is written as a plain Int after the flag, so 0 paise (1, 0) stays
			 // distinct from null (0).
			 dest.writeInt(transactionAmountInPaise)
		}
		 if (orderItems == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(orderItems.size)
			 // Each order item writes its own entry count before its pairs, so the reader knows
			 // where one map ends and the next begins.
			 orderItems.forEach { map ->
				 dest.writeInt(map.size)
				 map.forEach {
					 dest.writeString(it.key)
					 dest.writeValue(it.value)
				}
			}
		}
		 if (merchantParams == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(merchantParams.size)
			 merchantParams.forEach {
				 dest.writeString(it.key)
				 dest.writeValue(it.value)
			}
		}
		 if (billingAddress == null) {
			 dest.writeInt(0)
		} else {
			 dest.writeInt(1)
			 dest.writeInt(billingAddress.size)
			 billingAddress.forEach {
				 dest.writeString(it.key)
				 dest.writeValue(it.value)
			}
		}
	}

	class ValidateCustomerRequestCreator:Parcelable.Creator<ValidateCustomerRequest> {
		 override fun createFromParcel(parcel: Parcel): ValidateCustomerRequest {
			  val phoneNumber = parcel.readString()
			val aggregator = parcel.readString()
			val payload = parcel.readString()
			val deliveryAddress =  if (parcel.readInt() == 0) null else {
				 val deliveryAddress: HashMap<String?,Any?> = hashMapOf()
				 val deliveryAddressSize:Int = parcel.readInt()
				 repeat(deliveryAddressSize) {
					 val k: String? = parcel.readString()
					 // Values are resolved with this class's class loader, which readValue uses to
					 // rebuild Parcelable or Serializable values.
					 val v: Any? = parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
					 deliveryAddress[k] = v
				}
				 // Keys come back typed as nullable, and the map is then cast to the declared
				 // String-keyed type without a runtime check.
				 deliveryAddress as HashMap<String,Any?>
			}
			val transactionAmountInPaise = if (parcel.readInt() == 0) null else parcel.readInt()
			val orderItems:ArrayList<HashMap<String,Any?>>? = if (parcel.readInt() == 0) null else {
				 val orderItems: ArrayList<HashMap<String,Any?>> = arrayListOf()
				 val orderItems1Size: Int = parcel.readInt()
				 repeat(orderItems1Size) {
					 val element: HashMap<String?,Any?>
					 val elementSize = parcel.readInt()
					 element = hashMapOf()
					 repeat(elementSize) {
						 val k: String? = parcel.readString()
						 val v: Any? = parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
						 element[k] = v
					}
					orderItems.add(element as HashMap<String,Any?>)
				}
				 orderItems
			}
			val merchantParams =  if (parcel.readInt() == 0) null else {
				 val merchantParams: HashMap<String?,Any?> = hashMapOf()
				 val merchantParamsSize:Int = parcel.readInt()
				 repeat(merchantParamsSize) {
					 val k: String? = parcel.readString()
					 val v: Any? = parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
					 merchantParams[k] = v
				}
				 merchantParams as HashMap<String,Any?>
			}
			// The test is written the other way round from the other fields, but the format is the
			// same: nonzero means present, and repeat reads the entry count inline.
			val billingAddress =  if (parcel.readInt() != 0){
				 val billingAddress: HashMap<String?,Any?> = hashMapOf()
				 repeat(parcel.readInt()) {
					 val k: String? = parcel.readString()
					 val v: Any? = parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
					 billingAddress[k] = v
				}
				 billingAddress as HashMap<String,Any?>
			} else null
			val validateCustomerRequest = ValidateCustomerRequest(phoneNumber, aggregator, payload, deliveryAddress, transactionAmountInPaise, orderItems, merchantParams, billingAddress)
			 return validateCustomerRequest
		}

		 override fun newArray(size: Int): Array<ValidateCustomerRequest?> {
			 return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		 val CREATOR: Parcelable.Creator<ValidateCustomerRequest> = ValidateCustomerRequestCreator()
	}

}
