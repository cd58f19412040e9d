/*
 * Static factory that builds a FileSystemLoopException for a file without throwing it.
 */
package app.files2;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoops {
  public static FileSystemLoopException createLoopException(String file) {
    return new FileSystemLoopException(file);
  }
}
