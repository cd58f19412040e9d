/*
 * Turns flows into Compose state that is collected only while the lifecycle owner is at least
 * STARTED, and wraps a Retrofit call into an ApiResponse. Both collectAsStateLifecycleAware
 * overloads go through rememberFlow, and the StateFlow one starts the state at the flow's current
 * value. safeApiCall maps each response and each caught exception to an ApiResponse subtype.
 */
package com.galsavik.valnodor.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.galsavik.valnodor.network.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> Flow<T>.collectAsStateLifecycleAware(
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = rememberFlow(this).collectAsState(
    initial = initial,
    context = context
)


@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAware(
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = collectAsStateLifecycleAware(
    initial = this.value,
    context = context
)


/**
 * The wrapper is keyed on both the flow and the owner, so it is rebuilt only when either changes.
 * Without remember, each recomposition would create a new flow and restart collection.
 */
@Composable
fun <T> rememberFlow(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
): Flow<T> = remember(flow, lifecycleOwner) {
    flow.flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    )
}

suspend inline fun <T : Any> safeApiCall(
    coroutineContextProvider: CoroutineDispatcher,
    crossinline callApiCall: suspend () -> Response<T>,
): ApiResponse<T> {
    return try {
        // Only the call itself runs on the given dispatcher; the mapping below runs in the
        // caller's context.
        val response = withContext(coroutineContextProvider) {
            callApiCall()
        }
        // A body counts as success only when isSuccessful is also true. A null body becomes
        // PairFailure holding the HTTP code as a string and the status message, e.g. a 404 with no
        // body gives ("404", message).
        response.body()?.let {
            if (response.isSuccessful) {
                ApiResponse.SuccessResponse(it)
            } else {
                ApiResponse.PairResponse.PairFailure(
                    Pair(
                        response.code().toString(),
                        response.message()
                    )
                )
            }
        } ?: run {
            ApiResponse.PairResponse.PairFailure(
                Pair(
                    response.code().toString(),
                    response.message()
                )
            )
        }
    } catch (e: HttpException) {
        ApiResponse.PairResponse.PairSuccess(
            Pair(
                e.code().toString(),
                e.message()
            )
        )
    } catch (e: Exception) {
        // Any other exception, such as an IOException from the network, is wrapped unchanged.
        ApiResponse.ErrorResponse(e)
    }
}
