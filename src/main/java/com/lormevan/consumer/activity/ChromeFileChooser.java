/*
 * Answers a web page's file-input request by taking a photo with the camera app. onShowFileChooser
 * stores the page's callback in fileCallback, first answering any earlier pending callback with
 * null. It then either asks for camera permission through PermissionUtils with request code 138 or
 * calls launchCamera directly. launchCamera creates a temporary JPEG file, records its "file:"
 * path in cameraPath and starts the capture activity with REQUEST_CODE. The hosting activity later
 * reads cameraPath and fileCallback to hand the result to the page.
 */
package com.lormevan.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.lormevan.consumer.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DebugLogger2;
import unnamed.PermissionUtils;
import unnamed.ResourceUtils;

public class ChromeFileChooser extends WebChromeClient {

    /**
     * Hosting activity. It supplies the package manager and the external files directory, and it
     * receives the capture result in its own onActivityResult.
     */
    public final Activity activity;
    /**
     * Page callback still waiting for a result. At most one is held, and an older one is answered
     * with null before it is replaced.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * "file:" URI string of the last photo file created. It stays null until createImageFile first
     * succeeds.
     */
    public String cameraPath;

    public static final int REQUEST_CODE = 1;

    public final Activity getActivity() {
        return activity;
    }

    public static final Companion Companion = new Companion();

    public ChromeFileChooser(Activity context) {
        super();
        this.activity = context;
    }

    @SuppressLint("SimpleDateFormat")
    public final File createImageFile() throws IOException {
        // The name prefix comes from the current time to the second, and createTempFile adds
        // random characters, so two calls in the same second still get distinct files in the app's
        // own Pictures directory.
        return File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + "_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }


    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Releases the earlier page request so it is not left waiting forever.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = filePathCallback;
        if (PermissionUtils.hasPermissions(PermissionUtils.CAMERA_PERMISSIONS, activity)) {
            PermissionUtils.requestPermissionsWithRationaleFlag(activity, PermissionUtils
                    .CAMERA_PERMISSIONS, 138,
                    ResourceUtils.getString(R.string.permission_camera_description), null, true);
        } else {
            launchCamera();
        }
        // Returning true tells the WebView that the app owns the request and will answer
        // filePathCallback later.
        return true;
    }

    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no camera app can handle the intent, the callback is answered with null and cleared
        // so the page's input is reset.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", getCameraPath());
            } catch (IOException ex) {
                DebugLogger2.reportThrowable(ex);
            }
            // If file creation failed, the intent is still started but without EXTRA_OUTPUT.
            if (photoFile != null) {
                setCameraPath("file:" + photoFile.getAbsolutePath());
                // The camera app gets a FileProvider content URI to write into, while cameraPath
                // keeps the "file:" form that is later returned to the page.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                        "com.symerel.consumer.fileprovider",
                        photoFile));
            }
            getActivity().startActivityForResult(takePictureIntent, getRequestCode());
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    public final String getCameraPath() {
        return this.cameraPath;
    }

    public final void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }

    public final ValueCallback<Uri[]> getFileCallback() {
        return this.fileCallback;
    }

    public final void setFileCallback(ValueCallback<Uri[]> fileCallback) {
        this.fileCallback = fileCallback;
    }

    public static final int getRequestCode() {
        return REQUEST_CODE;
    }

    /**
     * Mirrors the static getRequestCode so callers can use
     * ChromeFileChooser.Companion.getRequestCode().
     */
    public static final class Companion {

        public final int getRequestCode() {
            return ChromeFileChooser.getRequestCode();
        }

        public Companion() {
        }
    }
}
