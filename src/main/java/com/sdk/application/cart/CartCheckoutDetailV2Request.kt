package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A cart's checkout.
 */
@Parcelize
data class CartCheckoutDetailV2Request(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("meta")
    var meta: HashMap<String, String>? = null,
    @SerializedName("callback_url")
    var callbackUrl: String? = null,
    @SerializedName("merchant_code")
    var merchantCode: String? = null,
    @SerializedName("ordering_store")
    var orderingStore: Int? = null,
    @SerializedName("order_type")
    var orderType: String? = null,
    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<PaymentMethod>? = null,
    @SerializedName("payment_mode")
    var paymentMode: String? = null,
    @SerializedName("payment_identifier")
    var paymentIdentifier: String? = null,
    @SerializedName("address_id")
    var addressId: String? = null,
    @SerializedName("aggregator")
    var aggregator: String? = null,
    @SerializedName("payment_auto_confirm")
    var paymentAutoConfirm: Boolean? = null,
    @SerializedName("pos")
    var pos: Boolean? = null,
    @SerializedName("pick_at_store_uid")
    var pickAtStoreUid: Int? = null,
    @SerializedName("billing_address")
    var billingAddress: HashMap<String, String>? = null,
    @SerializedName("delivery_address")
    var deliveryAddress: HashMap<String, String>? = null,
    @SerializedName("extra_meta")
    var extraMeta: HashMap<String, String>? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("staff")
    var staff: HashMap<String, String>? = null,
    @SerializedName("billing_address_id")
    var billingAddressId: String? = null
) : Parcelable
