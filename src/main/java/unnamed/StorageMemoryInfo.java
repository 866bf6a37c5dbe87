/*
 * Reports device storage and memory as display text: free and total space on internal and on
 * external storage, and available and total system RAM. Each storage query reads a StatFs for the
 * data directory or the external directory and multiplies block counts by block size. The byte
 * counts are passed to formatSize. External figures fall back to "Not Available" unless external
 * storage is mounted. getMemoryUsage returns null when there is no activity service or when either
 * RAM figure is zero.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.lormevan.consumer.AppController;

import java.io.File;
import java.text.DecimalFormat;

public class StorageMemoryInfo {

    public String getInternalStorageAvailable() {
        // This starting value is always overwritten here; only the external methods can return it.
        String formattedMemory = "Not Available";
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long availableMemory = 0;
        // API 18 added the long getters. Older devices use the int getters, cast to long before
        // multiplying so the product cannot overflow an int.
        if(Build.VERSION.SDK_INT >= 18) {
            availableMemory = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
        } else {
            availableMemory = ((long) fs.getAvailableBlocks()) * fs.getBlockSize();
        }
        formattedMemory = formatSize(availableMemory);
        return formattedMemory;
    }

    public MemoryUsage getMemoryUsage() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) AppController.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        if(activityManager == null) {
            return null;
        }
        activityManager.getMemoryInfo(mi);
        // Both values are in bytes; formatSize converts them.
        long availableMegs = mi.availMem;
        long totalMegs = mi.totalMem;
        // A zero in either field is treated as no data and gives null rather than a zero reading.
        if(availableMegs != 0 && totalMegs != 0) {
            MemoryUsage memoryUsage = new MemoryUsage(formatSize(availableMegs), formatSize(totalMegs));
            return memoryUsage;
        }

        return null;
    }

    public String getExternalStorageAvailable() {
        String formattedMemory = "Not Available";
        if(isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(path.getPath());
            long availableMemory = 0;
            if (Build.VERSION.SDK_INT >= 18) {
                availableMemory = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
            } else {
                availableMemory = ((long) fs.getAvailableBlocks()) * fs.getBlockSize();
            }

            formattedMemory = formatSize(availableMemory);
        }
        return formattedMemory;
    }

    public final boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted state counts, so read-only mounts and every other state report
        // not mounted.
        if(state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    public String getInternalStorageTotal() {
        String formattedMemory = "Not Available";
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long totalMemory = 0;
        if(Build.VERSION.SDK_INT >= 18) {
            totalMemory = fs.getBlockSizeLong() * fs.getBlockCountLong();
        } else {
            // Both factors are widened to long, for the same overflow reason as in the free-space
            // methods.
            totalMemory = ((long) fs.getBlockSize() * (long) fs.getBlockCount());
        }
        formattedMemory = formatSize(totalMemory);
        return formattedMemory;
    }

    public String getExternalStorageTotal() {
        String formattedMemory = "Not Available";
        if(isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs fs = new StatFs(path.getPath());
            long totalMemory = 0;
            if (Build.VERSION.SDK_INT >= 18) {
                totalMemory = fs.getBlockSizeLong() * fs.getBlockCountLong();
            } else {
                totalMemory = ((long) fs.getBlockSize() * (long) fs.getBlockCount());
            }

            formattedMemory = formatSize(totalMemory);
        }
        return formattedMemory;
    }

    public String formatSize(long size) {
        String suffix = " MB";

        // Divides by 1048576 and keeps up to two decimals in the default locale's format. So
        // 1572864 bytes gives "1.5 MB", and 0 gives "0 MB". Sizes under a megabyte are still shown
        // in MB.
        double fileSize = (double) size / 1048576;
        String sizeText = new StringBuilder(new DecimalFormat("#.##").format(fileSize)).append(suffix).toString();
        return sizeText;
    }

    /**
     * Holds the two already formatted strings returned by getMemoryUsage; neither can change after
     * construction.
     */
    public static class MemoryUsage{
         private final String availableText;
        private final String totalText;

        public MemoryUsage(String availableText, String totalText){
            this.availableText = availableText;
            this.totalText = totalText;
        }

        public String getAvailable(){
            return this.availableText;
        }

        public String getTotal(){
            return this.totalText;
        }
    }
}
