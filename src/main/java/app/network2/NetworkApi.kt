/*
 * Declares a Retrofit service for fetching arbitrary JSON URLs and lazily builds one shared
 * instance of it. The instance getter creates the client on first use, with 15-second connect,
 * read and write timeouts, a Gson converter, the exception interceptor and then a basic HTTP
 * logger. It caches the result in service for later calls.
 */
package app.network2

import android.util.Log
import com.google.gson.JsonObject
import com.galsavik.valnodor.utils.CdnConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface NetworkApi {
    companion object ApiFactory {
        private val timeoutSeconds: Long = 15L
        private var service: NetworkApi? = null

        val instance: NetworkApi
            get() {
                if (ApiFactory.service == null) {
                    // ExceptionLoggingInterceptor is added first, so it is the outer interceptor
                    // and catches exceptions raised by the logger and the network below it.
                    val retrofit = Retrofit.Builder()
                        .baseUrl(CdnConfig.baseUrl)
                        .addConverterFactory(GsonConverterFactory.create()).client(
                            OkHttpClient.Builder()
                                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                                .addInterceptor(ExceptionLoggingInterceptor())
                                .addInterceptor(
                                    HttpLoggingInterceptor(AkamaiLogger).setLevel(
                                        HttpLoggingInterceptor.Level.BASIC
                                    )
                                )
                                .build()
                        )
                        .build()
                    ApiFactory.service = retrofit.create(NetworkApi::class.java)
                }
                return ApiFactory.service!!
            }

        private object AkamaiLogger : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.d("AKAMAIZED_CLIENT", message)
            }
        }
    }

    @Headers("Cache-Control:no-cache")
    @GET

    suspend fun fetchUrl(
        @Url url: String,
    ): Response<JsonObject>
}
