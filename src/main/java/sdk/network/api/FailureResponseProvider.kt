/*
 * On invoke, casts the held response to ErrorResponse, serializes it and returns a single
 * "ResponseFailure" entry; any other response type makes the cast throw.
 */
package sdk.network.api

import app.utils.encodeToString
import sdk.network.model.ResponseEntry
import sdk.network.request.ErrorResponse
import sdk.network.request.NetworkResponse

internal class FailureResponseProvider(private val response: NetworkResponse): Function0<List<ResponseEntry>> {
    override fun invoke(): List<ResponseEntry> {
        val errorResponseData = encodeToString(ErrorResponse.serializer(), response as ErrorResponse)

        return listOf(ResponseEntry("ResponseFailure", errorResponseData))
    }
}
