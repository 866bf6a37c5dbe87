package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the most recent log from before today, then deletes older daily log files.
 */
public final class LogCleaner {

    public File directory = null;
    public LogCollector logCollector = null;

    public static String toErrorJson(final String id) {
        final JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", id);
        } catch (Exception ignore) {
            // A JSON failure gives an empty string in place of throwing.
            return "";
        }
        return json.toString();
    }

    public LogCleaner(final String directoryName, final LogCollector logCollector) {
        directory = new File(directoryName);
        this.logCollector = logCollector;
    }

    public final void startCleanupThread() {
        new Thread(new LogCleanupRunnable(this)).start();
    }

    /**
     * Synchronized, so a second cleanup thread cannot delete files while one is already running.
     */
    public final synchronized void cleanupOldLogs() throws JSONException {

        if (directory == null) {
            return;
        }

        if (!directory.exists() || !directory.isDirectory() || directory.list().length == 0) {
            // directory is empty, or the directory is deleted or is not a directory
            return;
        } else {
            List<String> fileList = new ArrayList<>();
            // Cache and sort Files
            for (final String file : directory.list()) {
                fileList.add(file);
            }
            // The sort is by name, so date order holds only for same-length yyyyMMdd.log names.
            Collections.sort(fileList);

            // Get latest file
            String logFileName = fileList.get(fileList.size() - 1);
            // Starts as all files. Today's file is taken off if it is the newest, and the uploaded
            // file is taken off if the upload fails.
            int filesToDelete = fileList.size();

            // if latest file is of current date, get the 2nd latest
            final Date date = Calendar.getInstance().getTime();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            final String today = dateFormat.format(date) + ".log";

            if (logFileName.equals(today)) {
                if (fileList.size() < 2) {
                    // only one file, and it's the current day's
                    return;
                }
                logFileName = fileList.get(fileList.size() - 2);
                // Today's file sorts last, so keeping one fewer from the front leaves it in place.
                filesToDelete--;
            }

            // read the latest earlier log file and upload it
            String stringToSend = TextFileReader.readFile(directory.getAbsolutePath(), logFileName);
            stringToSend = toErrorJson(stringToSend);
            if (!logCollector.logCollect(stringToSend)) {
                // With a failed upload, the file is the last one in the delete range and is
                // skipped, so it stays for the next run.
                filesToDelete = filesToDelete - 1; // Skip the file that could not be uploaded
            }

            // delete the first filesToDelete files
            int i = 0;
            // Deletes from the oldest up; delete results are ignored.
            while (i < filesToDelete) { //files are already sorted
                logFileName = fileList.get(i);
                final File file = new File(directory, logFileName);
                file.delete();
                i += 1;
            }

            return;
        }
    }

    public static void runCleanup(LogCleaner logCleaner) throws JSONException {
        logCleaner.cleanupOldLogs();
    }
}
