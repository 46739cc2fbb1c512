/*
 * Keeps the app's scan history as one JSON file per scan in the "scans" folder of the files
 * directory, plus an in-memory ScanListHolder shared through the singleton INSTANCE. loadScans
 * lists the folder once, in FileComparator order, and merges anything already cached. addResult
 * and remove change the cached store under the instance lock and record the ids in pendingIds and
 * removedIds. flush then writes the pending scans to disk and deletes the removed files. Each
 * accepted change is announced to the registered HistoryUpdateHandler listeners.
 */
package app.ads;

import android.os.Build;
import android.util.Log;

import app.receivers.HistoryStore;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.multi.ScanListHolder;
import scan.cache.LazyScanHolder;
import scan.cache.ScanItem;
import scan.cache.ScanEntry;
import sorting.FileSortOrder;
import text.TextUtil;
import ui.HistoryUpdateHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

public final class ScanHistory {
    private static final String SCAN_DIR_NAME = "scans";
    public static final ScanHistory INSTANCE = new ScanHistory();
    public final File scansDir = new File(TextUtil.concat(new StringBuilder()
            .append(util.AppUtils.appContext.getFilesDir().getAbsolutePath()), File.separator, SCAN_DIR_NAME));
    /**
     * Created lazily by loadScans or addResult; it is volatile so that loadScans can read it
     * without taking the lock.
     */
    public volatile ScanListHolder cachedList;
    public volatile boolean loaded = false;
    /**
     * notifyListeners iterates over a snapshot of this list, so a handler can unregister while it
     * is being notified.
     */
    public final ArrayList listeners = new ArrayList<>();
    /**
     * Ids added since the last flush that are still waiting to be written.
     */
    public final HashSet pendingIds = new HashSet<>();
    /**
     * Ids removed since the last flush; their files are deleted on the next flush.
     */
    public final HashSet removedIds = new HashSet<>();
    /**
     * Ids whose files a flush has already deleted; addResult refuses them from then on.
     */
    public final HashSet ignoredIds = new HashSet<>();

    /**
     * On SDKs above 26, orders two files by file-system creation time, so the result is negative
     * when file1 was created first. On older SDKs, or when the attributes cannot be read, the
     * given comparator decides.
     */
    public static int compareByCreation(Comparator comparator, File file1, File file2) {
        int compare;
        if (Build.VERSION.SDK_INT > 26) {
            try {
                BasicFileAttributes readAttributes = Files.readAttributes(file1.toPath(), BasicFileAttributes.class);
                BasicFileAttributes otherAttributes = Files.readAttributes(file2.toPath(), BasicFileAttributes.class);
                compare = readAttributes.creationTime().compareTo(otherAttributes.creationTime());
            } catch (IOException unused) {
                compare = comparator.compare(file1, file2);
            }
        } else {
            compare = comparator.compare(file1, file2);
        }
        return compare;
    }

    /**
     * Lines are joined with their line breaks removed. Returns null on any read error; the stream
     * is closed either way.
     */
    public static String readFileText(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString();
        } catch (IOException e) {
            Log.d("HTTHistoryManager", "Amer error reading file " + file.getPath() + "Error:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The id moves from pending to removed, so a later addResult with the same id is ignored.
     */
    public final synchronized void remove(ScanEntry handle) {
        // The store is changed only if a list exists, but the id bookkeeping runs regardless, so
        // flush still deletes the file. Unlike in addResult, listeners are notified while the lock
        // is held.
        ScanListHolder wrapper = this.cachedList;
        if (wrapper != null) {
            ((HistoryStore) wrapper.target).remove(handle.getId());
        }
        this.removedIds.add(handle.getId());
        this.pendingIds.remove(handle.getId());
        notifyListeners(handle, true);
    }

    /**
     * Creates the folder on first use. A failure to create it is only reported, and the File is
     * returned either way.
     */
    public final File getScanDir() {
        File file = scansDir;
        if (!file.exists() && !file.mkdirs()) {
            FirebaseCrashlytics.getInstance().recordException(new IOException("Failed to create Scan directory."));
        }
        return file;
    }

    /**
     * The list is copied before iterating, so a handler that adds or removes listeners during its
     * callback does not disturb the loop.
     */
    public final void notifyListeners(ScanEntry handle, boolean removed) {
        Iterator it = new ArrayList<>(this.listeners).iterator();
        while (it.hasNext()) {
            ((HistoryUpdateHandler) it.next()).onHistoryChanged(handle, removed);
        }
    }

    /**
     * Uses double-checked loading: once loaded, the cached list is returned without locking;
     * otherwise the check repeats under the lock, so only one thread lists the folder.
     */
    public final ArrayList loadScans() {
        if (this.loaded) {
            ScanListHolder wrapper = this.cachedList;
            if (wrapper != null) {
                return wrapper.toList();
            }
        }
        synchronized (this) {
            if (this.loaded) {
                ScanListHolder wrapper2 = this.cachedList;
                if (wrapper2 != null) {
                    return wrapper2.toList();
                }
            }
            ArrayList arrayList = new ArrayList<>();
            // Files are sorted with FileComparator before being wrapped, so disk entries keep that
            // order; each one is wrapped in a LazyScanHolder.
            FileComparator comparator = new FileComparator(new FileSortOrder(1));
            File[] listFiles = getScanDir().listFiles();
            // listFiles returns null when the directory is missing or unreadable: no files then.
            boolean listed = listFiles != null;
            if (!listed) {
                listFiles = new File[0];
            }
            Arrays.sort(listFiles, comparator);
            for (File file : listFiles) {
                arrayList.add(new LazyScanHolder(file));
            }
            // Items that addResult stored before the first load are kept, appended after the ones
            // read from disk.
            ScanListHolder wrapper3 = this.cachedList;
            if (wrapper3 != null) {
                arrayList.addAll(wrapper3.toList());
            }
            this.cachedList = new ScanListHolder(arrayList);
            // The flag is set after the list, so an unlocked reader never sees one half built; a
            // listing that failed leaves it clear, so a later call lists again.
            this.loaded = listed;
            return arrayList;
        }
    }

    /**
     * Ids already saved or ignored are dropped. The put runs under the lock, so a concurrent
     * loadScans keeps it; the notification runs outside the lock.
     */
    public final void addResult(ScanItem item) {
        synchronized (this) {
            if (!this.removedIds.contains(item.uuid) && !this.ignoredIds.contains(item.uuid)) {
                this.pendingIds.add(item.uuid);
                // A result that arrives before any load gets an empty holder; loadScans later
                // appends this item after the files.
                if (this.cachedList == null) {
                    this.cachedList = new ScanListHolder(new ArrayList());
                }
                ((HistoryStore) this.cachedList.target).put(item, item.getId());
            } else {
                return;
            }
        }
        notifyListeners(item, false);
    }

    /**
     * Serialises handle.get() to "<id>.json" in the scan folder, replacing any earlier content;
     * errors from serialising or writing are logged and swallowed.
     */
    public final void writeJson(ScanEntry handle) {
        File file = new File(getScanDir(), handle.getId() + ".json");
        try {
            String json = ScanItem.gson.toJson(handle.get());
            Log.d("HTTHistoryManager", "AMER writing to json: " + file.getAbsolutePath());
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.d("HTTHistoryManager", "AMER error writing to JSON " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void refresh() {
        // Hands the work to AsyncExecutors.executor, so it runs off the caller's thread.
        AsyncExecutors.executor.execute(new support.TargetRunnable(this, 12));
    }

    /**
     * Writes each pending scan to its file and deletes the files of the scans removed through
     * remove; those ids then stay ignored.
     */
    public final void flush() {
        ArrayList<ScanEntry> toWrite = new ArrayList<>();
        ArrayList<String> toDelete;
        // The sets are read and cleared under the lock, while the disk writes and deletes run
        // after it is released. Pending ids that no longer resolve in the store are dropped
        // without being written.
        synchronized (this) {
            for (Object id : this.pendingIds) {
                Object item = this.cachedList == null ? null : ((HistoryStore) this.cachedList.target).find((String) id);
                if (item != null) {
                    toWrite.add((ScanEntry) item);
                }
            }
            this.pendingIds.clear();
            toDelete = new ArrayList<>(this.removedIds);
            this.ignoredIds.addAll(this.removedIds);
            this.removedIds.clear();
        }
        for (ScanEntry item : toWrite) {
            writeJson(item);
        }
        // The result of delete is ignored, so an already missing file raises no error.
        for (String id : toDelete) {
            new File(getScanDir(), id + ".json").delete();
        }
    }

    /**
     * This method locks the list itself, not the ScanHistory instance.
     */
    public final void removeScanListener(HistoryUpdateHandler listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }
}
