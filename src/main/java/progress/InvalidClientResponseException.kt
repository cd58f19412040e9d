/*
 * Response exception whose message gives the request method and URL, the response status and the
 * cached body text, for example Client request(GET url) invalid: status. Text: "body".
 */
package progress

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

internal class InvalidClientResponseException(
    response: HttpResponse,
    cachedResponseText: String,
) : ResponseException(response, cachedResponseText) {
    override val message: String =
        "Client request(${response.call.request.method.value} " +
            "${response.call.request.url})" +
            " invalid: ${response.status}. Text: \"$cachedResponseText\""
}
