/*
 * Bundles four private constructor values, including a key and text.
 */
package app.crypto

internal class CipherParams (
    private val algorithm: ErrorLogger,
    private val cryptographyType: RepositoryResult,
    private val key: ByteArray,
    private val text: String,
)
