/*
 * Loads the SDK's script and HTML assets as strings and keeps an in-memory copy of a fixed set of
 * them. readFromFile is the entry point. It returns the cached text unless the name has been
 * flagged as updated, then tries internal storage through readFileContents, then falls back to the
 * bundled APK assets, decrypting names that end in "jsa". readFileContents and readFromFile call
 * each other, but the fallback passes checkInternalStorage false, so the second call never comes
 * back. writeFile stores new bytes in internal storage, and addToFileUpdatedAfterCachedList makes
 * the next read skip the stale cached copy.
 */
package in.dortarix.godel.core;

import android.content.Context;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.util.EncryptionHelper;
import in.dortarix.godel.util.FileUtil;
import in.dortarix.godel.util.DortarixLogger;
import in.dortarix.godel.util.SessionInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetService {
    /**
     * Process-wide singleton; resetSingleton clears it only once the browser session has ended,
     * after which getInstance builds a fresh instance with empty cache and update lists.
     */
    public static AssetService instance = null;
    /**
     * Names whose stored content changed after they were cached; each entry is consumed once by
     * consumeUpdatedFlag and so forces exactly one re-read.
     */
    public List<String> filesUpdatedAfterCache = new ArrayList<String>();
    /**
     * Maps a filename to its decoded text; entries are added only for the three names readFromFile
     * treats as cachable.
     */
    public Map<String, String> cachedFiles = new HashMap<String, String>();

    public final static String TAG = AssetService.class.getName() ;

    private boolean isFileCached(String filename) {
        return cachedFiles != null && cachedFiles.containsKey(filename);
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first callers share one
     * object.
     */
    public static AssetService getInstance() {
        synchronized (AssetService.class) {
            if (instance == null) {
                instance = new AssetService();
            }
            return instance;
        }
    }


    /**
     * Reads a file from internal storage as text. For names ending in "jsa",
     * EncryptionHelper.readInternalFile is tried first and its bytes become a string in the
     * platform default charset. If that returns null, the raw file is read instead. On any
     * exception the bundled asset is returned through readFromFile with internal storage disabled,
     * so callers get asset content rather than null.
     */
    public String readFileContents(String filename, Context context) {
        StringBuilder fileReadBuffer = new StringBuilder();
        String contents = null;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader fileBufferedReader = null;

        try {
            byte[] jsaData;
            // Try to read "encrypted" jsa file from internal storage.
            if (filename.endsWith("jsa")) {
                jsaData = EncryptionHelper.getInstance().readInternalFile(filename, context);
                if (jsaData != null) {
                    DortarixLogger.logDebug(TAG, "Reading complete. From InternalStorage - " + filename);
                    return new String(jsaData);
                }
            }

            // Else simply read "filename" from internal storage.
            File internalFile = FileUtil.getInternalFile(filename, context);

            inputStream = new FileInputStream(internalFile);
            inputStreamReader = new InputStreamReader(inputStream);
            fileBufferedReader = new BufferedReader(inputStreamReader);
            int charReadInt;
            // Reads one char at a time into the buffer; the BufferedReader underneath avoids a
            // disk read per character.
            while ((charReadInt = fileBufferedReader.read()) != -1) {
                fileReadBuffer.append((char) charReadInt);
            }
            contents = fileReadBuffer.toString();
        } catch(FileNotFoundException e) {
            DortarixLogger.logException(TAG, "FileNotFoundException. Could not read " + filename, e);
            // The fallback skips internal storage, so it goes straight to the cache or APK asset
            // and cannot recurse back into this method.
            contents = readFromFile(filename, context, false);
        } catch (IOException e) {
            DortarixLogger.logException(TAG, "IOException. Could not read " + filename, e);
            contents = readFromFile(filename, context, false);
        } catch (Exception e) {
            DortarixLogger.logException(TAG, "Could not read " + filename, e);
            contents = readFromFile(filename, context, false);
        } finally {
            // Closing the InputStreamReader already closes the FileInputStream beneath it; the
            // later close calls on already closed streams have no further effect.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if(fileBufferedReader != null) {
                    fileBufferedReader.close();
                }
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception trying to close IO streams", e);
            }
        }
        return contents;
    }

    /**
     * Duplicates are ignored, so flagging a name several times still forces only one re-read.
     */
    public void addToFileUpdatedAfterCachedList(String filename) {
        if(!filesUpdatedAfterCache.contains(filename)) {
            filesUpdatedAfterCache.add(filename);
        }
    }

    public void cacheFile(String filename, String content) {
        cachedFiles.put(filename, content);
        DortarixLogger.logDebug(TAG, "Caching file: " + filename);
    }

    /**
     * Resolves content in a fixed order: cache (unless its update flag is consumed), then internal
     * storage when checkInternalStorage is true, then the APK asset. Jsa assets are read with
     * FileUtil.readAsset and decrypted using the version string in
     * R.string.dortarix_encryption_version. Other assets are read from the "dortarix/" assets folder,
     * e.g. "page.html" opens "dortarix/page.html".
     */
    public String readFromFile(String filename, Context context, boolean checkInternalStorage) {

        // Rebuilt from string resources on every call; only these three names are ever stored in
        // cachedFiles.
        List<String> cachableFiles = new ArrayList<String>();
        cachableFiles.add(context.getString(R.string.acs_filename));
        cachableFiles.add(context.getString(R.string.uber_filename));
        cachableFiles.add(context.getString(R.string.uber_html_filename));

        String contents = null;
        StringBuilder fileReadBuffer = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader fileBufferedReader = null;

        try {
            // Because of short-circuit evaluation the update flag is cleared only when the file is
            // already cached. A name flagged before it was ever cached keeps its flag and forces
            // one extra re-read after its first caching.
            if(isFileCached(filename) && !consumeUpdatedFlag(filename)) {
                DortarixLogger.logDebug(TAG, "Returning cached value of the file: " + filename);
                contents = cachedFiles.get(filename);
                DortarixLogger.logDebug(TAG, "Cached: " + contents);
                return contents;
            }

            if(checkInternalStorage) {
                File internalFile = FileUtil.getInternalFile(filename, context);
                // A missing internal file resets metadata for the name with ".zip" replaced by
                // ".jsa", e.g. "x.zip" becomes "x.jsa"; names without ".zip" pass through
                // unchanged.
                if(internalFile.exists()) {
                    // readFileContents may itself fall back to the asset copy, so this result is
                    // not guaranteed to come from internal storage.
                    contents = readFileContents(filename, context);
                    DortarixLogger.logDebug(TAG, "Done reading " + filename + " from internal storage.");
                    if(cachableFiles.contains(filename)) {
                        cacheFile(filename, contents);
                    }
                    return contents;
                }
                else {
                    DortarixLogger.logDebug(TAG, "No file exists in internal storage for: " + filename);
                    RemoteAssetService.getInstance().resetMetadata(filename.replace(".zip", ".jsa"), context);
                }
            }
            // endsWith("jsa") matches any name ending in those three letters, with or without a
            // dot before them.
            if (filename.endsWith("jsa")) {
                byte[] contentsTemp = FileUtil.readAsset(filename, context);
                DortarixLogger.logDebug(TAG, "Read JSA Asset file " + filename + " with encrypted hash - " + EncryptionHelper.getInstance().getHash(contentsTemp));
                byte[] actualContents = EncryptionHelper.getInstance().decrypt(contentsTemp, context.getString(R.string.dortarix_encryption_version));
                contents = new String(actualContents);
                if(cachableFiles.contains(filename)) {
                    cacheFile(filename, contents);
                }
                return contents;
            } else {
                DortarixLogger.logDebug(TAG, "Start reading non-JSA " + filename + " from assets");
                // Non-jsa text stays in fileReadBuffer and is returned after the finally block
                // rather than inside this branch.
                inputStream = context.getAssets().open("dortarix/" + filename);
                inputStreamReader = new InputStreamReader(inputStream);
                fileBufferedReader = new BufferedReader(inputStreamReader);
                int charReadInt;
                while ((charReadInt = fileBufferedReader.read()) != -1) {
                    fileReadBuffer.append((char) charReadInt);
                }
                DortarixLogger.logDebug(TAG, "Done reading " + filename + " from assets");
            }
        } catch (Throwable e) {
            DortarixLogger.logException(TAG, "Exception trying to read from file: " + filename, e);
            DortarixLogger.logWarning(TAG, "READ ASSET FAILED. DISABLING GODEL");
            SessionInfo.getInstance().disableGodel("READ_ASSET_FAILED");

            Event godelFallbackEvent = new Event()
                    .setCategory(Event.Category.GODEL)
                    .setAction(Event.Action.FALLBACK)
                    .setLabel("asset jsa read failed")
                    .setValue(filename);
            GodelTracker.getInstance().trackEvent(godelFallbackEvent);
            // The internal-storage branch may still cache this text; the flag makes the next read
            // skip that copy.
            addToFileUpdatedAfterCachedList(filename);
            return fileReadBuffer.toString();
        } finally {
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if(fileBufferedReader != null) {
                    fileBufferedReader.close();
                }
            } catch (Exception e) {
                DortarixLogger.logException(TAG, "Exception trying to close IO streams", e);
            }
        }
        // Reached only for non-jsa assets; the jsa, internal-storage and failure paths return
        // earlier.
        if(cachableFiles.contains(filename)) {
            cacheFile(filename, fileReadBuffer.toString());
        }
        return fileReadBuffer.toString();
    }

    /**
     * Clears the static instance only when DortarixBrowserFragment.sessionEnded is set; otherwise
     * the cache and update flags survive into the next use.
     */
    public void resetSingleton() {
        if(DortarixBrowserFragment.sessionEnded) {
            instance = null;
        } else {
            DortarixLogger.logDebug(TAG, "Stopping reset singleton of Asset Service");
        }
    }

    /**
     * context.getDir creates the private "dortarix" directory if needed, so the single-level mkdir
     * for "certificates_v1" has an existing parent.
     */
    private void createCertificatesDirectory(Context context) {
        File internalFolder = context.getDir("dortarix", Context.MODE_PRIVATE);
        File certificatesFolder = new File(internalFolder, "certificates_v1");

        if(!certificatesFolder.exists()) {
            certificatesFolder.mkdir();
        }
    }

    /**
     * Returns whether the name was flagged and removes the flag in the same step, giving one
     * forced re-read per flag.
     */
    private boolean consumeUpdatedFlag(String filename) {
        boolean fileUpdated = filesUpdatedAfterCache.contains(filename);
        if(fileUpdated) {
            filesUpdatedAfterCache.remove(filename);
        }
        return fileUpdated;
    }

    public void writeFile(String fileName, byte[] newContent, Context context) {
        writeFile(fileName, newContent, context, false);
    }

    /**
     * The target path always comes from FileUtil.getInternalFile; write2Certificates only ensures
     * the certificates directory exists first. Errors are logged and swallowed, so callers cannot
     * tell whether the write happened. The in-memory cache is not touched, so a cached copy stays
     * until the name is flagged with addToFileUpdatedAfterCachedList.
     */
    public void writeFile(String fileName, byte[] newContent, Context context, boolean write2Certificates) {
        try {
            DortarixLogger.logDebug(TAG, "Updating file in internal storage: " + fileName);
            createCacheDirectory(context);

            if(write2Certificates) {
                createCertificatesDirectory(context);
            }

            // FileOutputStream without the append flag truncates any existing file, so the new
            // bytes replace the old content entirely.
            FileOutputStream writer = new FileOutputStream(FileUtil.getInternalFile(fileName, context));
            try {
                writer.write(newContent);
            } finally {
                writer.close();
            }
        } catch (FileNotFoundException e) {
            DortarixLogger.logException(TAG, "File not found: " + fileName, e);
        } catch (IOException e) {
            DortarixLogger.logException(TAG, "IOException: " + fileName, e);
        } catch (Throwable e) {
            DortarixLogger.logException(TAG, "Exception: " + fileName, e);
        }
    }

    /**
     * Ensures the "dortarix" folder exists under the app cache directory; mkdir creates only this
     * one level.
     */
    private void createCacheDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        File dir = new File(cacheDir, "dortarix");

        if(!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Internal storage is consulted unless SessionInfo reports that it should be skipped for this
     * context.
     */
    public String readFromFile(String filename, Context context) {
        return readFromFile(filename, context, !SessionInfo.getInstance().shouldSkipInternalStorage(context));
    }
}
