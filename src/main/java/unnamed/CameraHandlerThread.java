/*
 * Opens a camera on a dedicated background thread and hands the result to the scanner view on the
 * main thread. The thread is started in its constructor, so openCameraPreview can post to its
 * looper at once.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class CameraHandlerThread extends HandlerThread {
    public BarcodeScannerView scannerView;

    public CameraHandlerThread(BarcodeScannerView scannerView) {
        super("CameraHandlerThread");
        this.scannerView = scannerView;
        // getLooper returns null on a thread that was never started, so start must come before any
        // openCameraPreview call.
        start();
    }

    public void openCameraPreview(final int cameraId) {
        Handler localHandler = new Handler(getLooper());
        localHandler.post(new Runnable() {
            @Override public void run() {
                final Camera camera = CameraOpener.open(cameraId);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The preview is set up on the main looper because it touches the view;
                // CameraHolder.wrap receives whatever CameraOpener.open returned.
                mainHandler.post(new Runnable() {
                    @Override public void run() {
                        scannerView.setupCameraPreview(CameraHolder.wrap(camera, cameraId));
                    }
                });
            }
        });
    }
}
