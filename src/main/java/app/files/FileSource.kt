/*
 * Suspending reads: fetchRemote yields a string pair, readLocal one string.
 */
package app.files

interface FileSource {
    suspend fun fetchRemote(fileName: String, fromCache: Boolean = false): Pair<String, String>
    suspend fun readLocal(path: String, fileName: String = ""): String
}
