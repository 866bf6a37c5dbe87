/*
 * Takes an exclusive lock on a named file in the app's private files directory and pairs the open
 * channel with its lock, so one handle owns both. acquire must succeed before release is called on
 * the handle.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class FileLockHandle {
    public final FileChannel channel;
    public final FileLock lock;

    public FileLockHandle(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    // Returns null if the file cannot be opened or locked.
    public static FileLockHandle acquire(Context context, String name) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            final File file = new File(context.getFilesDir(), name);
            final RandomAccessFile raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            // channel.lock() blocks until the whole file is locked; it throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock, for
            // example after a second acquire of the same name with no release in between.
            lock = channel.lock();
            return new FileLockHandle(channel, lock);
        } catch (final IOException | Error | OverlappingFileLockException e) {
            // On failure, whatever was obtained is undone, the lock first and then the channel,
            // and the caller gets null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (final IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (final IOException ignored) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            // The lock is released before the channel is closed, and any IOException from either
            // step is swallowed.
            lock.release();
            channel.close();
        } catch (final IOException ignored) {
        }
    }
}
