package pending

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * A Retrofit call the caller awaits later; await() sends it and suspends until the reply.
 */
interface PendingCall<T> {
    suspend fun await(): T

    /** Lets a Retrofit service declare PendingCall<Response<T>> as its return type. */
    class Factory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != PendingCall::class.java) return null
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            val bodyType = getParameterUpperBound(0, responseType as ParameterizedType)
            return object : CallAdapter<Any, PendingCall<retrofit2.Response<Any>>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>) = object : PendingCall<retrofit2.Response<Any>> {
                    override suspend fun await() = call.awaitResponse()
                }
            }
        }
    }
}
