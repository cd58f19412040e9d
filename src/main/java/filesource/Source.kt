package filesource

import java.io.InputStream

/**
 * Bytes that can be read from the start any number of times.
 */
interface Source {

    fun openStream(): InputStream?

    fun size(): Long
}
