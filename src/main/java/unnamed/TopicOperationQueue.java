/*
 * Keeps an in-memory FIFO of topic operation strings mirrored into one SharedPreferences entry as
 * comma-joined text. create builds the queue and loads the stored entry. remove takes an item out
 * and, when the queue changed, schedules a save on the supplied executor. The deque is locked on
 * itself for each access, and save holds that lock while it serializes and commits.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
    public final String delimiter;
    public final Executor executor;
    public final SharedPreferences preferences;
    public final String preferenceKey;
    public final ArrayDeque<String> queue;
    public boolean saveScheduled;

    public TopicOperationQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator, Executor executor) {
        this.queue = new ArrayDeque<>();
        this.saveScheduled = false;
        this.preferences = sharedPreferences;
        // The key and delimiter are fixed here. The queueName and itemSeparator arguments are ignored.
        this.preferenceKey = "topic_operation_queue";
        this.delimiter = ",";
        this.executor = executor;
    }

    public static TopicOperationQueue create(SharedPreferences sharedPreferences, String queueName, String itemSeparator, Executor executor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, "topic_operation_queue", ",", executor);
        topicOperationQueue.load();
        return topicOperationQueue;
    }

    /**
     * In both paths it returns the changed argument; a save is queued only when changed is true
     * and saveScheduled is not set.
     */
    public final boolean scheduleSaveIfChanged(boolean changed) {
        if (changed && !this.saveScheduled) {
            scheduleSave();
            return true;
        }
        return changed;
    }

    public final void save() {
        synchronized (this.queue) {
            // commit writes synchronously on the executor thread, and holding the lock keeps the
            // deque from changing while it is serialized.
            this.preferences.edit().putString(this.preferenceKey, serialize()).commit();
        }
    }

    public final void scheduleSave() {
        // The save runs later, so it writes whatever the queue holds at that time, which may
        // include later edits.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                TopicOperationQueue.this.save();
            }
        });
    }

    public String peek() {
        String peek;
        synchronized (this.queue) {
            peek = this.queue.peek();
        }
        return peek;
    }

    public boolean remove(Object element) {
        boolean scheduleSaveIfChanged;
        synchronized (this.queue) {
            // Deque.remove(Object) drops only the first matching entry, so a duplicate stays
            // queued.
            scheduleSaveIfChanged = scheduleSaveIfChanged(this.queue.remove(element));
        }
        return scheduleSaveIfChanged;
    }

    /**
     * Each item is followed by the delimiter, so items a and b give "a,b," and an empty queue
     * gives "". The method iterates without locking, so a caller other than save must hold the
     * queue lock.
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = this.queue.iterator();
        while (it.hasNext()) {
            String next = it.next();
            sb.append(next);
            sb.append(this.delimiter);
        }
        return sb.toString();
    }

    public final void load() {
        synchronized (this.queue) {
            this.queue.clear();
            // Clearing first makes load replace the in-memory contents rather than merge with
            // them.
            String stored = this.preferences.getString(this.preferenceKey, "");
            // Stored text without any delimiter is skipped, so "a," loads one item but a bare "a"
            // loads nothing.
            if (!TextUtils.isEmpty(stored) && stored.contains(this.delimiter)) {
                // A limit of -1 keeps the trailing empty piece after the last delimiter; the
                // emptiness check drops it, so "a,b," loads as a then b.
                for (String item : stored.split(this.delimiter, -1)) {
                    if (!TextUtils.isEmpty(item)) {
                        this.queue.add(item);
                    }
                }
            }
        }
    }
}
