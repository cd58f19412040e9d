/*
 * Mirror of the failure provider for success: invoke casts the response to SuccessResponse,
 * encodes it and wraps the text in one "ResponseSuccess" log entry.
 */
package sdk.network.api

import app.utils.encodeToString
import sdk.network.model.ResponseEntry
import sdk.network.request.NetworkResponse
import sdk.network.request.SuccessResponse

internal class SuccessResponseProvider(private val response: NetworkResponse): Function0<List<ResponseEntry>> {
    override fun invoke(): List<ResponseEntry> {
        val sucessResponseData = encodeToString(
            SuccessResponse.serializer(), response as SuccessResponse
        )
        return listOf(ResponseEntry("ResponseSuccess", sucessResponseData))
    }
}
