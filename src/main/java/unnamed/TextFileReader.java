/*
 * Reads a UTF-8 text file into one string, returning null if the file does not exist. readLine
 * drops line endings, so a file holding "a", a newline and "b" yields "ab"; an IOException midway
 * returns the lines read so far, and a failed close is ignored.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class TextFileReader {

  public static String readFile(String path, String fileName) {
    StringBuilder builder = new StringBuilder();
    BufferedReader reader = null;
    try {
      File file = new File(path, fileName);
      if (!file.exists()) {
        return null;
      }
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
      String line;
      while ((line = reader.readLine()) != null) {
        builder.append(line);
      }
    } catch (IOException e) {
      // Do Nothing
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (Throwable e2) {
          // Do Nothing
        }
      }
    }
    return builder.toString();
  }
}
