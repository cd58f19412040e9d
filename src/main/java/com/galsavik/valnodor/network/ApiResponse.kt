/*
 * Models a call outcome as a plain success or error, or as a success or failure tagged with a pair
 * and an optional value.
 */
package com.galsavik.valnodor.network

import androidx.annotation.Keep

/**
 * Each subclass extends ApiResponse<Nothing>, so the covariant out T lets it stand for any
 * ApiResponse<T>.
 */
@Keep
sealed class ApiResponse<out T> {

    class SuccessResponse constructor(val data: Any?) :
        ApiResponse<Nothing>()

    class ErrorResponse constructor(val exception: Exception?) :
        ApiResponse<Nothing>()

    sealed class PairResponse<F, S> constructor(val pair: Pair<F, S>, val value: Any?) :
        ApiResponse<Nothing>() {

        class PairSuccess<F, S> constructor(pair: Pair<F, S>, value: Any? = null) :
            PairResponse<F, S>(pair, value)

        class PairFailure<F, S> constructor(pair: Pair<F, S>, value: Any? = null) :
            PairResponse<F, S>(pair, value)
    }
}
