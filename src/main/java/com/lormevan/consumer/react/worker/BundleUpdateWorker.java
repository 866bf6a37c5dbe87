/*
 * Checks the server for newer React bundle versions and installs them on disk. checkForUpdates
 * sends a GET carrying the app version code, OS level and current storefront version;
 * responseListener hands the reply to a background thread, where handleUpdateResponse and
 * processUpdateInfo filter it and downloadBundle fetches the zip for each bundle that needs a
 * newer version. The download callback runs installBundle on a background thread while holding the
 * static LOCK, so installs started from any worker instance run one at a time; onBundleDownloaded
 * then prunes older version folders and notifies the UpdateCallback.
 */
package com.lormevan.consumer.react.worker;

import android.os.Build;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lormevan.consumer.react.model.BundleInfo;
import com.lormevan.consumer.react.model.BundleUpdateInfo;
import com.lormevan.consumer.react.model.BundleUpdateRequest;
import com.lormevan.consumer.react.model.BundleUpdateResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ResponseListener;
import unnamed.RequestInfo;
import unnamed.ApiQueryBuilder;
import unnamed.AppVersionHelper;
import unnamed.BundleVersionStore;
import unnamed.BundleUpdateChecker;
import unnamed.DebugLogger2;
import unnamed.ByteArrayRequest;
import unnamed.RequestQueue;
import unnamed.BackgroundExecutor;
import unnamed.Logger2;
import unnamed.FileStorage;
import unnamed.RequestBuilder2;
import unnamed.ApiHeaders;
import unnamed.AppUtils2;

/**
 * Worker class to handle updation of React bundles
 */
public class BundleUpdateWorker {

    /**
     * Static, so one lock is shared by every worker instance; BundleFileCallback holds it around
     * each install.
     */
    public static final Object LOCK = new Object();
    public final UpdateCallback listener;
    public final BundleUpdateChecker bundleStorage;
    public final FileStorage fileManager;
    public final BundleVersionStore versionStore;
    /**
     * Runs handleUpdateResponse on the BackgroundExecutor instead of in the callback, since it can
     * write to the version store and start downloads.
     */
    public ResponseListener<BundleUpdateResponse> responseListener =
            new ResponseListener<BundleUpdateResponse>() {
                @Override
                public void onResponse(final BundleUpdateResponse resp) {
                    BackgroundExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            handleUpdateResponse(resp);
                        }
                    });
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged and nothing is retried; another check happens only
                    // when checkForUpdates is called again.
                    if (error != null && error.getMessage() != null) {
                        DebugLogger2.debugWithTag("ReactOyo", error.getMessage());
                    }
                }

            };


    /**
     * A new checker and version store are created per worker, while the file storage comes from
     * the caller and does all directory and zip work.
     */
    public BundleUpdateWorker(UpdateCallback callback, FileStorage zipManager) {
        this.listener = callback;
        this.bundleStorage = new BundleUpdateChecker();
        this.versionStore = new BundleVersionStore();
        this.fileManager = zipManager;
    }

    public static Object getLock() {
        return LOCK;
    }

    public static void saveBundleFile(BundleUpdateWorker bundleUpdateWorker, byte[] bytes, BundleUpdateInfo updateInfo) {
        bundleUpdateWorker.installBundle(bytes, updateInfo);
    }

    public final void downloadBundle(BundleUpdateInfo bundleInfo) {
        BundleFileCallback callback = new BundleFileCallback(bundleInfo);
        // Method 0 is GET in Volley's Request.Method; the bytes go to a callback bound to this
        // bundle's info.
        ByteArrayRequest request = new ByteArrayRequest(0, bundleInfo.getBundleUrl(), callback, null);
        request.setPriority(Request.Priority.LOW);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Example for bundle directory D and version 7: the bytes are written to build1.zip in the
     * update directory, D/7 is cleared, the zip is extracted into D, and the extracted D/build
     * folder is renamed to 7. A failure while writing the zip clears the update directory and
     * returns without calling onBundleDownloaded.
     */
    public final void installBundle(byte[] bytes, BundleUpdateInfo updateInfo) {
        String bundleName = updateInfo.getBundleName();
        int updateVersion = updateInfo.getBundleVersion();

        DebugLogger2.ignoreInfo("ReactOyo", "handleBundleFileResponse: " + bundleName
                + " ver: " + updateVersion);

        // get current and update directories
        String bundleDirectory = bundleStorage.getBundleDirectory(bundleName);
        String cUpdateDirectory = bundleStorage.getUpdateDirectory(bundleName);
        String currentBuildDir = fileManager.joinPath(bundleDirectory, "build");

        // delete old update and build folders
        fileManager.deleteDirectory(cUpdateDirectory);
        // Removing a leftover build folder before unzipping means the later rename moves only
        // freshly extracted files.
        fileManager.deleteDirectory(currentBuildDir);

        // create temp folder
        fileManager.createDirectory(cUpdateDirectory);

        //1. Create the bundle zip file from bytes received.
        String bundleZipTempPath = fileManager.joinPath(cUpdateDirectory, "build1.zip");
        try {
            // A false return is turned into ReactAppFileException, an IOException, so it reaches
            // the same catch block and gets the same cleanup.
            if (fileManager.createFile(bundleZipTempPath)) {
                fileManager.writeBytes(bundleZipTempPath, bytes);
            } else {
                throw new ReactAppFileException("Error while creating bundle zip file");
            }
        } catch (IOException exp) {
            DebugLogger2.debugWithTag("ReactOyo", "Error while creating bundle zip file");
            Logger2.instance.logException(new ReactAppFileException("Error while creating bundle zip file"));
            // cleaning bad files and directories
            fileManager.deleteDirectory(cUpdateDirectory);
            // Existing version folders stay untouched and the UpdateCallback is not told about the
            // failed install.
            return;
        }

        // 2. delete any existing folder for the update version.
        String versionDirectory = bundleDirectory + "/" + updateVersion;
        // Uses the same bundleDirectory + "/" + version layout that onBundleDownloaded prunes,
        // e.g. version 7 gives D/7.
        fileManager.deleteDirectory(versionDirectory);
        // unzip update file into the bundle directory
        fileManager.unzip(bundleDirectory, bundleZipTempPath);
        // rename the extracted build folder to the version number
        fileManager.renameFile(currentBuildDir, Integer.toString(updateVersion));

        // cleaning
        DebugLogger2.ignoreInfo("ReactOyo", "Clean up: Removing folder: " + cUpdateDirectory);
        fileManager.deleteDirectory(cUpdateDirectory);

        onBundleDownloaded(updateInfo);
    }

    /**
     * Reason code 2 stops here; nulls, an empty list and null entries are skipped with a debug
     * log. Entries are handled one by one, so a rejected entry does not stop the rest.
     */
    public final void handleUpdateResponse(BundleUpdateResponse resp) {
        if (resp == null) {
            DebugLogger2.debugWithTag("ReactOyo", "BundleUpdateResponse received null from server");
            return;
        }

        if (resp.getReasonCode() == BundleUpdateResponse.ReasonCode.NO_UPDATE_AVAILABLE) {
            DebugLogger2.ignoreInfo("ReactOyo", "ReasonCode.NO_UPDATE_AVAILABLE : 2"
                    + " and message: " + resp.getMessage());
            return;
        }

        List<BundleUpdateInfo> bundleUpdateInfoList = resp.getBundleUpdateInfoList();
        if (bundleUpdateInfoList == null) {
            DebugLogger2.debugWithTag("ReactOyo", "BundleUpdateInfo list received null from server");
            return;
        }

        if (bundleUpdateInfoList.size() == 0) {
            DebugLogger2.debugWithTag("ReactOyo", "BundleUpdateInfo list size 0.");
            return;
        }

        DebugLogger2.ignoreInfo("ReactOyo", "BundleUpdateInfo list size " + bundleUpdateInfoList.size());

        for (BundleUpdateInfo updateInfo : bundleUpdateInfoList) {
            if (updateInfo == null) {
                DebugLogger2.debugWithTag("ReactOyo", "BundleUpdateInfo null in bundleUpdateInfoList");
                continue;
            }
            processUpdateInfo(updateInfo);
        }
    }

    /**
     * Unless the version store asks to keep old versions, deletes folders 1 up to updateVersion -
     * 1, whether or not they exist; for version 5 that is D/1 to D/4. The callback is invoked only
     * when one was supplied.
     */
    public final void onBundleDownloaded(BundleUpdateInfo updateInfo) {
        DebugLogger2.ignoreInfo("ReactOyo", "onBundleDownloaded: " + updateInfo.getBundleName()
                + " , ver: " + updateInfo.getBundleVersion());
        if (!versionStore.shouldKeepOldVersions(updateInfo)) {
            String bDirectory = bundleStorage.getBundleDirectory(updateInfo.getBundleName());
            int updateVersion = updateInfo.getBundleVersion();
            for (int i = 1; i < updateVersion; i++) {
                String versionDirectory = bDirectory + "/" + i;
                fileManager.deleteDirectory(versionDirectory);
            }
        }

        if (listener != null) {
            listener.onUpdateFinished();
        }
    }

    /**
     * Only the storefront bundle is reported, with the version the store holds for it; the request
     * object is passed to ApiQueryBuilder to form the URL of a low-priority GET.
     */
    public void checkForUpdates() {

        int currVersionCode = new AppVersionHelper().getVersionCode();
        int osVersion = Build.VERSION.SDK_INT;

        ArrayList<BundleInfo> list = new ArrayList<>();
        int bundleVersion = versionStore.getVersion("storefront");
        /**
         * <Note>
         * This is where we make the call to check for all bundle updates.
         * Use this array list to add more listBundle related data objects.
         * @see BundleInfo
         */
        BundleInfo storefrontInfo =
                new BundleInfo("storefront", bundleVersion);
        list.add(storefrontInfo);

        BundleUpdateRequest request = new BundleUpdateRequest(currVersionCode, osVersion, list);

        String apiUrl = ApiQueryBuilder.reactBundlesInfoQuery(request);
        RequestInfo requestInfo = new RequestBuilder2<BundleUpdateResponse>()
                .setMethod(Request.Method.GET)
                .setResponseClass(BundleUpdateResponse.class)
                .setUrl(apiUrl).setHeaders(ApiHeaders.getDefaultHeaders())
                .setListener(responseListener)
                .build();

        requestInfo.setPriority(Request.Priority.LOW);
        RequestQueue.getInstance().add(requestInfo);
    }

    /**
     * Unknown bundle names are ignored; when the server says no update, the version store is
     * initialised from the entry; otherwise a download starts only if the offered version is
     * strictly higher and a URL is present. Example: with current version 4, an offer of 4 is
     * rejected and an offer of 5 with a URL downloads.
     */
    public final void processUpdateInfo(BundleUpdateInfo updateInfo) {
        String bundleName = updateInfo.getBundleName();

        if (!bundleStorage.isKnownBundle(bundleName)) {
            DebugLogger2.debugWithTag("ReactOyo", "Update info for unknown app name: " + bundleName);
            return;
        }
        int currentVersion = versionStore.getVersion(bundleName);

        if (!updateInfo.isUpdateBundle()) {
            versionStore.initVersion(updateInfo); // just init version
            DebugLogger2.ignoreInfo("ReactOyo", "Update not required for:  " + bundleName + " version: " + currentVersion);
            return;
        }

        int updateVersion = updateInfo.getBundleVersion();

        if (updateVersion <= currentVersion) {
            DebugLogger2.debugWithTag("ReactOyo", "Bundle cannot be updated: updateVersion = " + updateVersion + " , currentVersion: "
                    + currentVersion);
            return;
        }

        DebugLogger2.debugWithTag("ReactOyo", "Updating bundle: updateVersion = " + updateVersion + " , currentVersion: "
                + currentVersion);

        if (AppUtils2.isStringEmpty(updateInfo.getBundleUrl())) {
            DebugLogger2.debugWithTag("ReactOyo", "Bundle could not be updated: empty URL");
            return;
        }

        downloadBundle(updateInfo);
    }

    /**
     * Called from onBundleDownloaded on the background thread that did the install.
     */
    public interface UpdateCallback {
        void onUpdateFinished();
    }

    //Bundle file download callback
    public class BundleFileCallback implements ResponseListener<byte[]> {

        public BundleUpdateInfo bundleInfo;

        public BundleFileCallback(BundleUpdateInfo info) {
            this.bundleInfo = info;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Only logged; the bundle stays at its current version until a later check offers the
            // update again.
            DebugLogger2.debugWithTag("ReactOyo", "Bundle file download failed.");
        }

        @Override
        public void onResponse(byte[] bytes) {
            // A null body installs nothing and does not notify the UpdateCallback.
            if (bytes == null) {
                DebugLogger2.debugWithTag("ReactOyo", "Bundle file response empty.");
                return;
            }

            // run in background thread
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The shared lock keeps two installs from deleting, unzipping and renaming
                    // directories at the same time.
                    synchronized (getLock()) {
                        saveBundle(bytes);
                    }
                }
            });
        }

        private void saveBundle(byte[] bytes) {
            saveBundleFile(BundleUpdateWorker.this, bytes, bundleInfo);
        }
    }

    /**
     * Extends IOException so installBundle's IOException handler also catches it.
     */
    public class ReactAppFileException extends IOException {
        public ReactAppFileException(String message) {
            super(message);
        }
    }
}
