/*
 * Loads JSON content from bundled assets or from a CDN, and uses versions kept in the local
 * database to decide whether a remote fetch is needed. fetchRemote drives the flow. In cache mode
 * it reads locally. Otherwise isFileVersionChanged compares the version listed in the stored
 * "FilesVersionV1" record with the stored version of the file. Only a change, or a request for
 * "FilesVersionV1" itself, made with a network connection, leads resolveAndReadFile to build the
 * URL and call the network API. Every failure path ends in an empty result instead of throwing.
 */
package app.files

import android.content.Context
import app.network2.NetworkApi
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.network.ApiResponse
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.safeApiCall
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class FileDownloadRepository(
    private val networkSource: NetworkApi,
    private val appDatabase: DashboardAppDataBase,
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher
) : FileSource {
    private val logTag = FileDownloadRepository::class.java.name
    /**
     * Joins path and fileName with no separator, so path must carry its own trailing one. Returns
     * an empty string when the asset loader yields null or throws.
     */
    override suspend fun readLocal(path: String, fileName: String): String {
        var responseData = ""
        try {
            val fullPath = path + fileName
            val jsonFile = ViewUtils.loadJsonFromAsset(fullPath, context)
            if (jsonFile != null) {
                responseData = jsonFile
            }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return responseData
    }

    /**
     * Returns the content paired with a version string. In cache mode the version is always "0,0".
     * After a successful remote fetch it is the listed version from isFileVersionChanged. Every
     * skipped or failed case gives ("", "0"). For example, listed "2.1" against stored "2.0"
     * fetches the file and returns (content, "2.1").
     */
    override suspend fun fetchRemote(fileName: String, fromCache: Boolean): Pair<String, String> {
        val returnDataVersion: Pair<String, String> = try {
            RtssLog.logDebugTagged(logTag, "getFileFromAwsServer filename $fileName")
            if (fromCache) {
                val fileCacheData = readLocal(fileName)
                Pair(fileCacheData, "0,0")
            } else {
                val fileVersionCheckJob = withContext(Dispatchers.IO) {
                    isFileVersionChanged(fileName)
                }
                RtssLog.logDebugTagged("fileVersionCheckJob", "$fileName $fileVersionCheckJob")
                // The version list itself is fetched whenever the device is online, since
                // isFileVersionChanged reads listed versions from its stored copy.
                if (fileVersionCheckJob.first || fileName == "FilesVersionV1") {
                    if (DeviceInfo.isNetworkConnected(context)) {
                        RtssLog.logDebugTagged(logTag, "busiCode request aws filename $fileName")
                        val responseData = safeApiCall(Dispatchers.IO) {
                            resolveAndReadFile(fileName)
                        }
                        if (responseData is ApiResponse.SuccessResponse) {
                            try {
                                val response = responseData.data
                                RtssLog.logDebugTagged(
                                    logTag, "busiCode response aws filename " +
                                            fileName + " response length " + response.toString().length
                                )
                                // An empty body is treated like a failure and returns version "0"
                                // rather than the listed version.
                                if (response.toString().isNotEmpty()) {
                                    Pair(response.toString(), fileVersionCheckJob.second)
                                } else {
                                    Pair("", "0")
                                }
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                                Pair("", "0")
                            }
                        } else {
                            Pair("", "0")
                        }
                    } else {
                        Pair("", "0")
                    }
                } else {
                    Pair("", "0")
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            Pair("", "0")
        }
        return returnDataVersion
    }

    /**
     * Returns the raw Retrofit response; fetchRemote runs it through safeApiCall and only uses the
     * data of an ApiResponse.SuccessResponse.
     */
    suspend fun resolveAndReadFile(
        fileName: String,
    ): Response<JsonObject> {
        var filePath = fileName
        // A name with neither extension gets the base URL and the JSON extension added, e.g. "menu"
        // becomes baseUrl + "menu" + jsonExtension. Other names get the base URL only when they
        // lack hashRoutePrefix.
        if (!filePath.endsWith(CdnConfig.jsonExtension) && !filePath.endsWith(CdnConfig.txtExtension)) {
            filePath = CdnConfig.baseUrl + filePath + CdnConfig.jsonExtension
        } else if (!filePath.startsWith(CdnConfig.hashRoutePrefix)) {
            filePath = CdnConfig.baseUrl + filePath
        }
        return networkSource.fetchUrl(filePath)

    }

    /**
     * Defaults to (true, "0.0"), so each of these counts as changed: a closed database, a missing
     * or unparsable "FilesVersionV1" record, or a file absent from that record (JSONObject.get
     * throws for an unknown key). The second value is the listed version that fetchRemote hands
     * back.
     */
    suspend fun isFileVersionChanged(filename: String): Pair<Boolean, String> {
        var fileVersion: Pair<Boolean, String> = Pair(true, "0.0")
        try {
            RtssLog.logDebugTagged("isFileVersionChanged", filename)
            if (appDatabase.isOpen) {
                val jsonObject =
                    JSONObject(appDatabase.dashboardDao.findFile("FilesVersionV1").data)
                // A listed value that is not a String, such as a JSON number, falls back to "0.0".
                var previousFileVersion = (jsonObject.get(filename) as? String) ?: "0.0"
                try {
                    var currentFileVersion = appDatabase.dashboardDao.findVersion(filename)
                        ?: "0.0"
                    RtssLog.logDebugTagged(
                        "CurrentFileVersion", "$filename $previousFileVersion  $currentFileVersion"
                    )
                    // Numeric comparison part by part, so "10.0" > "9.0". Only
                    // a listed version greater than the stored one counts as changed.
                    fileVersion = (compareVersions(previousFileVersion, currentFileVersion) > 0) to previousFileVersion
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                    // If the stored version cannot be read, the file is treated as changed but
                    // keeps the listed version.
                    fileVersion = true to previousFileVersion
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return fileVersion

    }

    /**
     * Compares dot-separated parts left to right and pads the shorter list with "0". "1.2" vs
     * "1.10" compares 2 with 10, so the result is negative, and "1" vs "1.0" gives 0. When either
     * part is not a whole number, that pair is compared as text.
     */
    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.')
        val right = b.split('.')
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrElse(i) { "0" }.trim()
            val r = right.getOrElse(i) { "0" }.trim()
            val ln = l.toLongOrNull()
            val rn = r.toLongOrNull()
            val c = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
            if (c != 0) return c
        }
        return 0
    }

}
