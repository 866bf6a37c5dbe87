/*
 * Appends comma-joined lines to a size-capped text file. Its directory, name and line prefix are
 * held in static fields that configure sets. log and logThrowable each wrap one string, a message
 * or a printed stack trace, and pass it to writeEntries, which builds and writes the line. Every
 * method is synchronized on the class, so configuration and writes from different threads take
 * turns.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileLogger {
   public static String logDirectory = "";
   public static String logFileName = "";
   public static String logPrefix = "";

   public static synchronized void configure(String directory, String fileName, String prefix) {
      logDirectory = directory;
      logFileName = fileName;
      logPrefix = prefix;
   }

   public static synchronized void log(String message) {
      List<String> entries = new ArrayList<>();
      entries.add(message);
      writeEntries(entries);
   }

   public static synchronized void logThrowable(Throwable throwable) {
      List<String> entries = new ArrayList<>();
      String trace;
      if (throwable != null) {
         StringWriter writer = new StringWriter();
         throwable.printStackTrace(new PrintWriter(writer));
         trace = writer.toString();
      } else {
         // A null throwable still logs a line, holding the prefix and an empty entry.
         trace = "";
      }

      entries.add(trace);
      writeEntries(entries);
   }

   public static synchronized void writeEntries(List<String> entries) {
      // The write is skipped when StringUtils2.isEmpty reports the file name or the prefix as
      // empty.
      if (!StringUtils2.isEmpty(logFileName) && !StringUtils2.isEmpty(logPrefix)) {
         StringBuffer buffer = new StringBuffer();
         buffer.append(logPrefix);
         Iterator<String> iterator = entries.iterator();

         while (iterator.hasNext()) {
            // Each entry follows a comma and a space, so prefix P and message m give the line "P,
            // m".
            buffer.append(", " + iterator.next());
         }

         buffer.append("\n");

         try {
            File directory = new File(logDirectory);
            if (!directory.exists()) {
               directory.mkdirs();
            }

            File logFile = new File(logDirectory, logFileName);
            if (!logFile.exists()) {
               logFile.createNewFile();
            }

            long length = logFile.length();
            // Append while the file stays within 50 KB, otherwise start the file over
            FileWriter writer;
            // Example: with the file at 51,000 bytes, a 300-character line makes 51,300, over the
            // limit, so the file is replaced by just that line.
            if (buffer.length() + length <= 51200L) {
               writer = new FileWriter(logFile, true);
            } else {
               writer = new FileWriter(logFile);
            }

            writer.write(buffer.toString());
            writer.flush();
            writer.close();
         } catch (Exception e) {
            // Failures while writing the log are ignored
         }
      }
   }
}
