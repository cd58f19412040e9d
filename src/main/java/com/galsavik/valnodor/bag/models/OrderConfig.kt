/*
 * Bundles the order screen's configuration: payment mode names, app domain entries, a header
 * model, the order status texts and UPI app intent entries, all optional and parsed by Gson. When
 * parceled, each nullable object or list except the string list is preceded by an int flag, 1 when
 * present and 0 when null. Lists then add their size before their elements, so createFromParcel
 * must read the fields in the same sequence that writeToParcel writes them.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

data class OrderConfig(
        @SerializedName("AvailablePaymentModes")
        private val availablePaymentModes: List<String>? = null,
        @SerializedName("DomainsForApp")
        private val domainsForApp: List<DomainsForApp>? = null,
        @SerializedName("headerViewContentDetails")
        val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),
        @SerializedName("OrderStatusViewContent")
        val orderStatusViewContent: OrderStatusViewContent? = null,
        @SerializedName("UPIAppIntentArray")
        private val uPIAppIntentArray: List<UPIAppIntentArray>? = null) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.galsavik.valnodor.bag.models.OrderConfig> = object : Parcelable.Creator<com.galsavik.valnodor.bag.models.OrderConfig> {
            override fun createFromParcel(source: Parcel): com.galsavik.valnodor.bag.models.OrderConfig = com.galsavik.valnodor.bag.models.OrderConfig(
                    source.createStringArrayList(),
                    // presence flag, then the element count
                    source.readInt().takeIf { it!=0 }?.let { source.readInt() }?.run {
                        ArrayList<com.galsavik.valnodor.bag.models.DomainsForApp>(this).apply {
                            repeat(this@run) {
                                this.add(com.galsavik.valnodor.bag.models.DomainsForApp.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    source.readInt().takeIf { it!=0 }?.let {
                        ValnodorHeader.CREATOR.createFromParcel(source)
                    },
                    source.readInt().takeIf { it!=0 }?.let {
                        OrderStatusViewContent.CREATOR.createFromParcel(source)
                    },
                    source.readInt().takeIf { it!=0 }?.let { source.readInt() }?.run {
                        ArrayList<com.galsavik.valnodor.bag.models.UPIAppIntentArray>(this).apply {
                            for (i in 0 until this@run) {
                                this.add(com.galsavik.valnodor.bag.models.UPIAppIntentArray.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<com.galsavik.valnodor.bag.models.OrderConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(availablePaymentModes)
        domainsForApp?.run {
            writeInt(1)
            writeInt(size)
            // toList() iterates over a copy of the list while each element appends its own data to
            // the same parcel.
            toList().forEach {
                it.writeToParcel(dest,flags)
            }
        } ?: run {
            writeInt(0)
        }
        headerViewContentDetails?.apply {
            writeInt(1)
            writeToParcel(dest,flags)
        } ?: run {
            writeInt(0)
        }
        orderStatusViewContent?.apply {
            writeInt(1)
            writeToParcel(dest,flags)
        } ?: kotlin.run {
            writeInt(0)
        }
        uPIAppIntentArray?.run {
            writeInt(1)
            writeInt(this.size)
            toList().forEach {
                it.writeToParcel(dest,flags)
            }
        } ?: run {
            writeInt(0)
        }
    }
}
