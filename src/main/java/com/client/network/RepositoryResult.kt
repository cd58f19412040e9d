package com.client.network

import app.http.TypedValue2
import com.sdk.common.FdkError

/**
 * The outcome of a repository call: its status, the value on success, the error and its message
 * on failure.
 */
class RepositoryResult<T> {

    enum class Status { SUCCESS, ERROR, LOADING }

    var status: Status = Status.LOADING
        private set
    var data: TypedValue2<T>? = null
        private set
    var error: FdkError? = null
        private set
    val message: String?
        get() = error?.message

    fun withData(data: TypedValue2<T>?): RepositoryResult<T> = apply {
        this.data = data
        status = Status.SUCCESS
    }

    fun withError(error: FdkError): RepositoryResult<T> = apply {
        this.error = error
        status = Status.ERROR
    }
}
