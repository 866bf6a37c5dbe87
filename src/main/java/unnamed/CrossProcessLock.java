/*
 * Provides mutual exclusion keyed by a lock file in a directory. Threads in this process first
 * share one ReentrantLock per absolute file path. When useFileLock is set, an exclusive
 * FileChannel lock on the file is also taken, which guards against other processes. lock and
 * unlock must be paired on the same thread, because the ReentrantLock can only be released by its
 * owner.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CrossProcessLock {
    /* One in-process lock per lock file path, shared by all instances. */
    public static final Map<String, Lock> LOCKS = new HashMap<>();
    public FileChannel channel;
    public final File lockFile;
    public final boolean useFileLock;
    public final Lock threadLock;

    public CrossProcessLock(String name, File directory, boolean useFileLock) {
        this.lockFile = new File(directory, name + ".lck");
        // Instances built for the same name and directory get the same lock object, so they
        // exclude each other within the process.
        this.threadLock = lockFor(this.lockFile.getAbsolutePath());
        this.useFileLock = useFileLock;
    }

    public static Lock lockFor(String path) {
        // Synchronizing on the map stops two threads from each creating a separate lock for the
        // same path.
        synchronized (LOCKS) {
            Lock lock = LOCKS.get(path);
            if (lock != null) {
                return lock;
            }
            ReentrantLock reentrantLock = new ReentrantLock();
            LOCKS.put(path, reentrantLock);
            return reentrantLock;
        }
    }

    public void lock() {
        this.threadLock.lock();
        if (this.useFileLock) {
            try {
                // Opening the stream creates the file if it is absent; FileChannel.lock blocks
                // until no other process holds the lock.
                FileChannel channel = new FileOutputStream(this.lockFile).getChannel();
                this.channel = channel;
                channel.lock();
            } catch (IOException e) {
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    public void unlock() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                // Closing the channel releases the file lock before the thread lock is released,
                // so the next thread can take the file lock.
                fileChannel.close();
            } catch (IOException unused) {
            }
        }
        this.threadLock.unlock();
    }
}
