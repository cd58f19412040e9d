/*
 * Models a shipment result or error: a status code, an identifier, error text fields and two
 * free-form maps, final state and meta. Gson maps these to JSON, and the class is carried as a
 * Parcelable. writeToParcel emits status, final state, identifier, stack trace, code, meta,
 * message and exception in that order, and the nested creator reads the same sequence, so the two
 * must change together. The nullable int and the maps get a presence flag, while strings rely on
 * Parcel writing null itself.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

class ShipmentsResponse(
    status: Int?,
    finalState: HashMap<String, Any?>?,
    identifier: String?,
    stackTrace: String?,
    code: String?,
    meta: HashMap<String, Any?>?,
    message: String?,
    exception: String?
) : Parcelable {
    /**
     * Status code.
     */
    @SerializedName("status")
    private var status: Int? = status

    /**
     * The final state of the shipment.
     */
    @SerializedName("final_state")
    private var finalState: HashMap<String, Any?>? = finalState

    /**
     * The identifier of the shipment.
     */
    @SerializedName("identifier")
    private var identifier: String? = identifier

    /**
     * Error stack trace.
     */
    @SerializedName("stack_trace")
    private var stackTrace: String? = stackTrace

    /**
     * Error code.
     */
    @SerializedName("code")
    private var code: String? = code

    /**
     * Extra information related to the error.
     */
    @SerializedName("meta")
    private var meta: HashMap<String, Any?>? = meta

    /**
     * Brief explanation about the error.
     */
    @SerializedName("message")
    private var message: String? = message

    /**
     * The exception that occurred.
     */
    @SerializedName("exception")
    private var exception: String? = exception

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentsResponse> = ShipmentsResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentsResponse) return false
        if (status != other.status) return false
        if (finalState != other.finalState) return false
        if (identifier != other.identifier) return false
        if (stackTrace != other.stackTrace) return false
        if (code != other.code) return false
        if (meta != other.meta) return false
        if (message != other.message) return false
        if (exception != other.exception) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the same 31-multiplier fold as the other models. Maps hash by their entries,
        // so two maps with equal contents give equal hashes whatever their insertion order.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (finalState?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (stackTrace?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShipmentsResponse(status=" + status + ", finalState=" + finalState + ", identifier=" + identifier + ", stackTrace=" + stackTrace + ", code=" + code + ", meta=" + meta + ", message=" + message + ", exception=" + exception + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        status?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // A map is written as flag 1, then the entry count, then a key string and writeValue for
        // each entry. For example, {"a": 1} gives 1, 1, "a", then the tagged value 1.
        finalState?.let {
            dest.writeInt(1)
            dest.writeInt(finalState!!.size)
            finalState!!.forEach({p0, p1 ->
                run {
                    dest.writeString(p0)
                    val value = p1
                    // writeValue only accepts types Parcel knows, such as strings, boxed numbers,
                    // lists, maps and Parcelables. Any other value makes it throw.
                    dest.writeValue(value)
                }
            })
        } ?: dest.writeInt(0)
        // The three strings sit between the two maps, so the reader must take them after final
        // state and before meta.
        dest.writeString(identifier)
        dest.writeString(stackTrace)
        dest.writeString(code)
        meta?.let {
            dest.writeInt(1)
            dest.writeInt(meta!!.size)
            meta!!.forEach({p0, p1 ->
                run {
                    dest.writeString(p0)
                    val value = p1
                    dest.writeValue(value)
                }
            })
        } ?: dest.writeInt(0)
        dest.writeString(message)
        dest.writeString(exception)
    }

    class ShipmentsResponseCreator : Parcelable.Creator<ShipmentsResponse> {
        override fun createFromParcel(source: Parcel): ShipmentsResponse {
            // Reading starts with the status flag, and a 0 means no status int follows.
            var status: Int? = if (source.readInt() == 0) null else source.readInt()
            var finalState: HashMap<String, Any?>? = if (source.readInt() == 0) null else {
                val size = source.readInt()
                // Each key is read with !!, so a map holding a null key cannot be read back.
                // Values come through readValue, which uses this class's class loader for any
                // Parcelable among them.
                val hashMap: HashMap<String, Any?> = HashMap<String, Any?>(size)
                (0 until size).forEach { _ ->
                    hashMap[source.readString()!!] = source.readValue(ShipmentsResponse::class.java.classLoader)
                }
                hashMap
            }
            var identifier: String? = source.readString()
            var stackTrace: String? = source.readString()
            var code: String? = source.readString()
            // meta uses the same count-then-pairs layout as final state.
            var meta: HashMap<String, Any?>? = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val hashMap: HashMap<String, Any?> = HashMap<String, Any?>(size)
                (0 until size).forEach { _ ->
                    hashMap[source.readString()!!] = source.readValue(ShipmentsResponse::class.java.classLoader)
                }
                hashMap
            }
            var message: String? = source.readString()
            var exception: String? = source.readString()
            return ShipmentsResponse(status, finalState, identifier, stackTrace, code, meta, message, exception)
        }

        override fun newArray(size: Int): Array<ShipmentsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
