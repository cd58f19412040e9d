/*
 * Declares read, delete, insert and version-lookup operations on stored file records, each keyed
 * by file name.
 */
package data.file;

import com.galsavik.valnodor.data.FileBean;

public interface FileDao {
    public FileBean findFile(String fileName);
    public void deleteFile(String fileName);
    public void insertFile(FileBean fileBean);
    public String findVersion(String fileName);
}
