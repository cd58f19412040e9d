package filesource

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * `Source`-like implementation for reading data from a file.
 */
class FileSource private constructor(private val file: File) : Source {

  /**
   * Opening a missing or unreadable file throws FileNotFoundException. The result is never null,
   * even though the type allows it.
   */
  @Throws(FileNotFoundException::class)
  override fun openStream(): InputStream? {
    return FileInputStream(file)
  }

  fun file(): File {
    return file
  }

  /**
   * Equality and hash depend only on the wrapped File, so two sources for the same path are
   * interchangeable as map keys.
   */
  override fun equals(o: Any?): Boolean {
    if (o !is FileSource) return false
    val that = o
    return file == that.file
  }

  override fun hashCode(): Int {
    return file.hashCode()
  }

  /**
   * File.length() returns 0 for a missing file rather than failing.
   */
  override fun size(): Long {
    return file.length()
  }

  companion object {
    /**
     * Statically create a file source.
     */
    @JvmStatic
    fun of(file: File): FileSource {
      return FileSource(file)
    }

    /**
     * Statically create a file source, or null when no file is given.
     */
    @JvmStatic
    fun ofNullable(file: File?): FileSource? {
      return if (file != null) {
        FileSource(file)
      } else null
    }
  }
}
