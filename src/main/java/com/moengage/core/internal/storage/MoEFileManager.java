/*
 * Manages files under a moengage folder in the app's private files directory, building every path
 * as that base plus a slash-joined sub-folder and file name. Construction makes sure the base, or
 * a named child of it, exists; the save methods create their sub-folder on demand before writing a
 * stream or bitmap into it. Lookup methods only build File objects or check existence, while
 * clearMoEngageFiles and deleteFolder remove whole trees recursively. Failures while saving are
 * logged and turned into false, null or nothing rather than thrown.
 */
package com.moengage.core.internal.storage;

import android.content.Context;
import android.graphics.Bitmap;

import com.moengage.core.internal.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class manages all the files saved in the app's private files directory by MoEngage SDK.
 */
public class MoEFileManager {

    private static final String TAG = "Core_MoEFileManager";
    private static final String MOENGAGE_SUBFOLDER = "moengage";
    private static final String FILE_PATH_SEPARATOR = "/";
    /**
     * Used only to resolve the files directory, so every path depends on it.
     */
    private Context context;

    /**
     * Makes use of {@link #MoEFileManager(Context, String)} with second param as a blank String.
     *
     * @param context application context
     */
    public MoEFileManager(Context context) {
        // With an empty name the folder path ends in a slash, so this constructor ensures the
        // moengage base folder itself.
        this(context, "");
    }

    /**
     * Creates the folder with the given name inside the base folder if it does not exist.
     *
     * @param context    application context
     * @param folderName subFolder name
     */
    public MoEFileManager(Context context, String folderName) {
        this.context = context;
        // Example: folderName images gives filesDir/moengage/images.
        createBaseFolderIfRequired(basePath() + FILE_PATH_SEPARATOR + folderName);
    }

    /**
     * Base Path.
     *
     * @return default path of storing file.
     */
    private String basePath() {
        // Recomputed from the context on every call and returned without a trailing slash, so
        // callers add the separator themselves.
        return context.getFilesDir().getAbsolutePath() + FILE_PATH_SEPARATOR + MOENGAGE_SUBFOLDER;
    }

    /**
     * this method checks if the folder already exists. if not, it creates it.
     *
     * @param folderName path of folder to be created
     */
    private void createBaseFolderIfRequired(String folderName) {
        final File moengage = new File(folderName);
        // Existence is checked first so a folder already present is left untouched; only the log
        // line differs between branches.
        if (!moengage.exists()) {
            Logger.v(TAG + " createBaseFolderIfRequired() : MoEngage base folder does not exist. Will create it.");
            moengage.mkdirs();
        } else {
            Logger.v(TAG + " createBaseFolderIfRequired() : MoEngage base folder exists. Need not create another one.");
        }
    }

    /**
     * creates a folder with the given subFolderName in the base provided by {@link MoEFileManager#basePath}
     * if not already created
     *
     * @param subFolderName name of subfolder
     */
    private void createDirectoryIfRequired(String subFolderName) {
        if (!doesDirectoryExists(subFolderName)) {
            createDirectory(subFolderName);
        }
    }

    /**
     * Deletes a directory from given file path.
     *
     * @param file filepath to be deleted.
     */
    private void deleteDirectory(File file) {
        // listFiles returns null when the path is not a directory or cannot be read, so such a
        // path is deleted as a single file.
        File[] allFiles = file.listFiles();
        if (allFiles == null) {
            file.delete();
            return;
        }
        // Children are removed depth-first because File.delete only removes empty directories; the
        // directory itself goes after the loop.
        for (File eachFile : allFiles) {
            if (eachFile.isDirectory())
                deleteDirectory(eachFile);
            else
                eachFile.delete();
        }
        file.delete();
    }


    /**
     * clear all folders and files created by MoEngage SDK in the private directory.
     */
    public void clearMoEngageFiles() {
        File dir = new File(basePath());
        // Nothing to clear when the base folder was never made, and a plain file at that path is
        // left in place.
        if (!dir.exists()) return;
        if (dir.isDirectory()) {
            deleteDirectory(dir);
        }
    }

    /**
     * Creates subFolder
     *
     * @param subFolderName subfolder name
     * @return boolean true if created else false
     */
    public boolean createDirectory(String subFolderName) {
        File directory = new File(basePath() + FILE_PATH_SEPARATOR + subFolderName);
        // mkdirs also creates missing parents, including the moengage base; it returns false when
        // the directory already exists or cannot be made.
        return directory.mkdirs();
    }

    /**
     * Deletes subFolder
     *
     * @param subFolderName subFolder name
     */
    public void deleteFolder(String subFolderName) {
        File file = new File(basePath() + FILE_PATH_SEPARATOR + subFolderName);
        // A missing folder is handled too: listFiles gives null and delete simply returns false.
        deleteDirectory(file);
    }

    /**
     * Checks whether a directory exists in the base path.
     *
     * @param subFolderName dir name
     * @return true if dir exists at the base path, else false.
     */
    public boolean doesDirectoryExists(String subFolderName) {
        try {
            File file = new File(basePath() + FILE_PATH_SEPARATOR + subFolderName);
            return file.exists();
        } catch (Exception e) {
            Logger.e(TAG + " doesDirectoryExists() : Directory with name " + subFolderName + " does not exist.", e);
            return false;
        }
    }

    /**
     * Check whether a file with a filename exists in a subFolder
     *
     * @param subDirName sub folder where to search file
     * @param fileName   file name
     * @return true if the filename exists in the folder, else false.
     */
    public boolean fileExistsInDirectory(String subDirName, String fileName) {
        File file = new File(basePath() + FILE_PATH_SEPARATOR + subDirName + FILE_PATH_SEPARATOR + fileName);
        return file.exists();
    }

    /**
     * returns a file from directory.
     *
     * @param subDirName subfolder name
     * @param fileName   file name to search in that folder
     * @return file object
     */
    public File getFileByName(String subDirName, String fileName) {
        return new File(basePath() + FILE_PATH_SEPARATOR + subDirName, fileName);
    }

    /**
     * Returns the absolute path for a file stored in the subdirectory.
     *
     * @param subFolderName directory name, sub folder of basePath
     * @param fileName      file name to search.
     * @return absolute path of a file in string.
     */
    public String getPathForFile(String subFolderName, String fileName) {
        // Nothing on disk is checked, so the returned path may name a file that does not exist.
        return new File(basePath() + FILE_PATH_SEPARATOR + subFolderName + FILE_PATH_SEPARATOR + fileName).getAbsolutePath();
    }

    /**
     * saves input stream and generates a file from it.
     *
     * @param subDirName  sub directory where the file is to be saved
     * @param fileName    the name of the file to save it with
     * @param inputStream input stream to write from
     */
    public Boolean saveFile(String subDirName, String fileName, InputStream inputStream) {
        try {
            byte[] readByte = new byte[1024];
            // The sub-folder must exist before FileOutputStream opens, otherwise opening throws
            // and the method returns false.
            createDirectoryIfRequired(subDirName);
            File file = new File(basePath() + FILE_PATH_SEPARATOR + subDirName + FILE_PATH_SEPARATOR + fileName);
            // Opening replaces any existing file of the same name.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                int read;

                // Copies in 1024-byte chunks until read returns -1 at end of stream; for example a
                // 2500-byte stream is written as 1024, 1024 and 452 bytes. The input stream is not
                // closed here, so its owner must close it.
                while ((read = inputStream.read(readByte)) > 0) {
                    fileOutputStream.write(readByte, 0, read);
                }
            }
            // Any exception while creating the folder, opening or copying lands in the catch and
            // yields false instead.
            return true;
        } catch (Exception ex) {
            Logger.e(TAG + " saveFile() : ", ex);
        }
        return false;
    }

    /**
     * saves the gif returned by the inputstream and return file for gif.
     *
     * @param subDirName  sub directory where the file is to be saved
     * @param fileName    the name of the file to save it with
     * @param inputStream input stream to write from
     * @return the saved file, or null on failure
     */
    public File saveGif(String subDirName, String fileName, InputStream inputStream) {
        // Same copy loop as saveFile, but returns the written File so callers can load the GIF
        // from disk, or null on any failure.
        try {
            createDirectoryIfRequired(subDirName);
            byte[] readByte = new byte[1024];
            File file = new File(basePath() + FILE_PATH_SEPARATOR + subDirName + FILE_PATH_SEPARATOR + fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                int read;

                while ((read = inputStream.read(readByte)) > 0) {
                    fileOutputStream.write(readByte, 0, read);
                }
            }
            return file;
        } catch (Exception ex) {
            Logger.e(TAG + " saveGif() : ", ex);
        }
        return null;
    }

    /**
     * saves bitmap as a PNG image file
     *
     * @param subDirName sub directory where the file is to be saved
     * @param fileName   the name of the file to save it with
     * @param bitmap     the bitmap which has to be saved as image file
     */
    public void saveImageFile(String subDirName, String fileName, Bitmap bitmap) {
        FileOutputStream out = null;
        createDirectoryIfRequired(subDirName);
        try {
            out = new FileOutputStream(basePath() + FILE_PATH_SEPARATOR + subDirName + FILE_PATH_SEPARATOR + fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ex) {
            Logger.e(TAG + " saveImageFile() : ", ex);
        } finally {
            // Closing sits in finally so the stream is released whether or not compress threw; a
            // failure to close is only logged.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ioException) {
                Logger.e(TAG + " saveImageFile() : ", ioException);
            }
        }
    }

}
