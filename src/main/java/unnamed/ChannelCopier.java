/*
 * Copies every byte from a readable channel into a file channel, forces the written content to
 * storage, and closes both channels in the finally block whether or not the copy succeeds. On API
 * level 23 and below it goes through streams with a 4096-byte buffer; on newer levels it makes one
 * transferFrom call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class ChannelCopier {

    @SuppressLint("LambdaLast")
    public static void copyChannel(ReadableByteChannel inputChannel, FileChannel outputChannel) throws IOException {
        try {
            if(Build.VERSION.SDK_INT<=23) {
                InputStream is = Channels.newInputStream(inputChannel);
                OutputStream os = Channels.newOutputStream(outputChannel);
                byte[] buff = new byte[4096];
                int len = -1;
                // InputStream.read on a non-empty buffer blocks until at least one byte is read
                // and returns -1 at end of stream, so the loop ends only at end of input.
                while ((len = is.read(buff)) > 0) {
                    os.write(buff, 0, len);
                }
            } else {
                // Writes from file position 0 and asks for up to Long.MAX_VALUE bytes, meaning
                // everything up to end of input.
                outputChannel.transferFrom(inputChannel, 0, Long.MAX_VALUE);
            }

            //make sure content is in disk
            outputChannel.force(false);
        } finally {
            inputChannel.close();
            outputChannel.close();
        }
    }
}
