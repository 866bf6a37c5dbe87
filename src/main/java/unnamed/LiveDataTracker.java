package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.RoomTrackingLiveData;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class LiveDataTracker {

    /**
     * Identity-based set: instances are compared by reference, ignoring any equals() override.
     * Each instance is stored once and held until removed.
     */
    public final Set<LiveData> observers =
            Collections.newSetFromMap(new IdentityHashMap<LiveData, Boolean>());

    public final RoomDatabase database;

    public LiveDataTracker(RoomDatabase database) {
        this.database = database;
    }

    public <T> LiveData<T> createLiveData(String[] tables, boolean inTransaction,
                                          Callable<T> computeFunction) {
        return new RoomTrackingLiveData<>(database, this, inTransaction, computeFunction,
                tables);
    }

    /**
     * Add a liveData so that room can track this request.
     */
    public void addLiveData(LiveData liveData) {
        observers.add(liveData);
    }

    /**
     * Remove a liveData so that room no longer track this request.
     */
    public void removeLiveData(LiveData liveData) {
        observers.remove(liveData);
    }
}
