package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File operations on paths resolved against {@link #getRootDir()}, for example creating files
 * and directories, renaming, deleting, unzipping and writing data to files.
 * Paths that already start with the root directory are used as they are.
 */
public abstract class FileStorage {

    /***
     * fetch the root directory of storage
     */
    public abstract String getRootDir();

    /***
     * joins two paths, adding a slash after the base path if it has none
     * and dropping one leading slash from the child
     * @param basePath base path
     * @param child child path
     * @return final path joining both
     */
    public String joinPath(String basePath, String child) {
        // An empty side returns the other side unchanged, so joinPath("", "/a") gives "/a" with
        // its slash.
        if(AppUtils2.isStringEmpty(basePath)) {
            return child;
        } else if(AppUtils2.isStringEmpty(child)) {
            return basePath;
        }

        String finalPath = basePath;
        if(!basePath.endsWith("/")) {
            finalPath = finalPath + "/";
        }

        // A child of just "/" gives the base with a trailing slash. For example, joinPath("a",
        // "/") gives "a/" and joinPath("a/", "/b") gives "a/b".
        if(child.startsWith("/")) {
            if(child.length() == 1) {
                return finalPath;
            }

            child = child.substring(1);
        }

        return finalPath + child;
    }

    /***
     * recursively create directories
     * @param dirPath path of the directory to create
     */
    public void createDirectory(String dirPath) {
        // Empty paths are ignored. mkdirs also reports no failure here.
        if(AppUtils2.isStringEmpty(dirPath)) {
            return;
        }

        dirPath = resolvePath(dirPath);

        new File(dirPath).mkdirs();
    }

    /***
     * creates the file, creating its parent directories if they are missing
     * @param filePath relative path of the file to create
     * @return false if the file already exists, else the result of creating it
     * @throws IOException
     */
    public boolean createFile(String filePath) throws IOException {
        filePath = resolvePath(filePath);
        final File file = new File(filePath);

        if(file.exists()) {
            return false;
        }

        // getParentFile returns null for a path with no parent, and this line would then throw.
        final File parent = file.getParentFile();

        if(!parent.exists()) {
            createDirectory(parent.getAbsolutePath());
        }

        return file.createNewFile();
    }

    /***
     * @param filePath file path, resolved against the root directory
     * @return true if a file exists at the resolved path
     */
    public boolean exists2(String filePath) {
        filePath = resolvePath(filePath);

        return new File(filePath).exists();
    }

    /***
     * started with a filePath, resolve it to point to the correct
     * file. if path already starts with {@link #getRootDir()} then
     * resolved path is same as given path. if not then prefix it
     * to the given path
     * @param filePath path to resolve
     * @return resolved file path
     */
    public final String resolvePath(String filePath) {
        if (AppUtils2.isStringEmpty(filePath)) {
            return filePath;
        }

        // Leaves exactly one slash between root and path. For example, root "/r/" with "/x" gives
        // "/r/x", and root "/r" with "x" gives "/r/x". A path of just "/" under root "/r/" gives
        // "/r//".
        if (!filePath.startsWith(getRootDir())) {
            if (getRootDir().endsWith("/")) {
                if (filePath.startsWith("/")) {
                    if (filePath.length() > 1)
                        filePath = filePath.substring(1);
                }
            } else {
                if (!filePath.startsWith("/")) {
                    filePath = "/" + filePath;
                }
            }

            filePath = getRootDir() + filePath;
        }

        return filePath;
    }

    /***
     * reads text data stored at filePath
     * @param filePath path of the file to read from
     * @return file data in form of a string, or null if it could not be read
     */
    public String readText(String filePath) {
        filePath = resolvePath(filePath);
        String data = null;
        try {
            InputStream f = new FileInputStream(filePath);

            // Reads once with a buffer sized by available(), so the result holds only what that
            // single read returned.
            byte[] chunk = new byte[f.available()];
            f.read(chunk);

            f.close();
            data = new String(chunk, "UTF-8");
        } catch (IOException e) {

        }

        return data;
    }

    /***
     * delete directory at dirPath and contents inside
     * @param dirPath path of the directory to delete
     */
    public void deleteDirectory(String dirPath) {
        dirPath = resolvePath(dirPath);

        File dir = new File(dirPath);

        if (dir.isDirectory()) {
            // Deletes each child, including the contents of subdirectories, and then the
            // directory itself.
            String[] childrens = dir.list();

            for (String name : childrens) {

                CacheCleaner.delete(new File(dir, name));
            }

            dir.delete();
        }
    }

    /***
     * delete a single file
     * @param filePath path of the file to delete
     */
    public void deleteFile(String filePath) {
        filePath = resolvePath(filePath);

        File file = new File(filePath);

        if (file.exists()) {
            file.delete();
        }
    }

    /***
     * renames the file to newFileName
     * @param filePath path of the file to rename
     * @param newFileName new file name
     * @return true if the file was renamed else false
     */
    public boolean renameFile(String filePath, String newFileName) {
        filePath = resolvePath(filePath);

        File file = new File(filePath);
        // The new name stays in the same parent directory.
        String parent = file.getParentFile().getAbsolutePath();

        File newFile = new File(parent + "/" + newFileName);

        if (file.exists()) {
            return file.renameTo(newFile);
        }

        return false;
    }

    /***
     * unzip the file using standard java Zip library
     * @param destinationPath path of the directory where the .zip file should be extracted
     * @param zipPath path of the .zip file
     * @return true if the extraction successful false if some error
     */
    public boolean unzip(String destinationPath, String zipPath) {
        destinationPath = resolvePath(destinationPath);
        zipPath = resolvePath(zipPath);

        try (FileInputStream fis = new FileInputStream(zipPath);
             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
            // Kept canonical so resolveEntryFile can compare each entry against it.
            final File destinationDir = new File(destinationPath).getCanonicalFile();

            ZipEntry zipEntry;
            byte[] buffer = new byte[1024];
            int count;

            while ((zipEntry = zis.getNextEntry()) != null) {

                String fileName = zipEntry.getName();
                // Each entry is canonicalised and must lie inside the destination, so a name such
                // as "../x" ends the unzip and returns false.
                File entryFile = resolveEntryFile(destinationDir, joinPath(destinationPath, fileName));

                if (zipEntry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    // The parent directory of an entry must already exist, for example from an
                    // earlier directory entry, or this line throws and the unzip returns false.
                    try (FileOutputStream fos = new FileOutputStream(entryFile)) {
                        while ((count = zis.read(buffer)) != -1)
                            fos.write(buffer, 0, count);
                    }
                    zis.closeEntry();
                }
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();

            return false;
        }
    }

    /***
     * resolves the path of a zip entry and makes sure it stays inside the destination directory
     * @param destinationDir canonical destination directory
     * @param entryPath path of the entry joined to the destination path
     * @return canonical file of the entry
     * @throws IOException if the entry resolves outside the destination directory
     */
    private static File resolveEntryFile(File destinationDir, String entryPath) throws IOException {
        File entryFile = new File(entryPath).getCanonicalFile();
        String dirPath = destinationDir.getPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        // Matching the prefix with a separator keeps "/d2/x" from counting as inside "/d".
        if (!entryFile.getPath().equals(dirPath) && !entryFile.getPath().startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the destination directory: " + entryPath);
        }
        return entryFile;
    }

    /***
     * write a series of bytes to the file
     * @param filePath path of the file to write to
     * @param bytes bytes to write to file
     * @throws IOException
     */
    public void writeBytes(String filePath, byte[] bytes) throws IOException {
        filePath = resolvePath(filePath);

        FileOutputStream stream = new FileOutputStream(filePath);

        stream.write(bytes);
        stream.close();
    }

    /***
     * write a string to file in chunks.
     * @param filePath path of the file to write to
     * @param data string data to be written
     */
    public void writeText(String filePath, String data) {
        // Null data writes nothing and leaves any existing file as it is. An empty string still
        // creates or truncates the file.
        if(data == null) {
            return;
        }

        int position = 0;
        int length = data.length();
        try {
            filePath = resolvePath(filePath);
            FileOutputStream stream = new FileOutputStream(filePath);

            // Chunks of 4000 chars are encoded separately as UTF-8, and a chunk ends one char early
            // rather than split a surrogate pair. For 9000 chars the ranges are 0-4000, 4000-8000
            // and 8000-9000.
            final int MAX_BUFFER_LENGTH = 4000;
            while(position < length) {
                int start = position;
                position += MAX_BUFFER_LENGTH;

                if(position > length) {
                    position = length;
                } else if(position < length && Character.isHighSurrogate(data.charAt(position - 1))) {
                    position--;
                }

                String chunk = data.substring(start, position);
                byte[] bytes = chunk.getBytes("UTF-8");

                stream.write(bytes);
            }

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
