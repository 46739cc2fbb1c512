package app.receivers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import scan.cache.ScanEntry;

/**
 * History entries kept in insertion order under their keys, guarded by a read/write lock. A key
 * removed once is not stored again.
 */
public final class HistoryStore {
    /**
     * Every method takes this lock, so a single call is atomic, but a size() followed by getAt()
     * is two separate locked steps.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<String> keys;
    public final Map<String, Object> itemsByKey;
    /**
     * Never cleared. put does not check it; callers ask shouldStore before storing.
     */
    public final HashSet<String> removedKeys = new HashSet<>();

    public HistoryStore(int capacity) {
        this.keys = new ArrayList<>(capacity);
        this.itemsByKey = new HashMap<>(capacity);
    }

    /**
     * A new key goes to the end; an existing key keeps its place and gets the new item.
     */
    public final void put(Object item, String key) {
        lock.writeLock().lock();
        try {
            // Only new keys are appended, so keys holds no duplicates and matches the map's key
            // set.
            if (!itemsByKey.containsKey(key)) {
                keys.add(key);
            }
            itemsByKey.put(key, item);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void store(Object item, String key) {
        put(item, key);
    }

    public final boolean shouldStore(String key) {
        lock.readLock().lock();
        try {
            return !removedKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * @return true if the key was present
     */
    public final boolean remove(String key) {
        lock.writeLock().lock();
        try {
            // Recorded even when the key is absent, so a key can be blocked before it is ever
            // stored.
            removedKeys.add(key);
            if (!itemsByKey.containsKey(key)) {
                return false;
            }
            itemsByKey.remove(key);
            // Linear in the number of keys; the order of the remaining keys is kept.
            keys.remove(key);
            return true;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final Object find(String key) {
        lock.readLock().lock();
        try {
            return itemsByKey.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Index 0 is the oldest key. An index outside 0..size()-1 throws IndexOutOfBoundsException.
     */
    public final Object getAt(int index) {
        lock.readLock().lock();
        try {
            return itemsByKey.get(keys.get(index));
        } finally {
            lock.readLock().unlock();
        }
    }

    public final int size() {
        lock.readLock().lock();
        try {
            return keys.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    public final int getCount() {
        return size();
    }

    /**
     * Reads the entry at index, so a lazily stored scan is loaded from its file.
     */
    public final void load(int index) {
        ((ScanEntry) getAt(index)).get();
    }
}
