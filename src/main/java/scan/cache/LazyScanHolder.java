/*
 * Wraps a scan file and parses it into a ScanItem with the shared ScanItem.gson on the first call
 * to get, then caches the item for later calls. The loaded flag is checked twice, once without the
 * lock and once inside it. This lets concurrent first calls share a single successful read, while
 * later calls skip locking altogether. getText and getTitle go through get, so either one can
 * trigger the read; the name comes from the file name alone.
 */
package scan.cache;

import app.ads.ScanHistory;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads a {@link ScanItem} from its file on first access and keeps it afterwards.
 */
public final class LazyScanHolder implements ScanEntry {

    public final File file;
    public final AtomicBoolean loaded = new AtomicBoolean();

    public ScanItem result;

    public LazyScanHolder(File file) {
        this.file = file;
    }

    /**
     * @return the file name without its extension
     */
    @Override
    public String getName() {
        String fileName = file.getName();
        int extensionIndex = fileName.lastIndexOf(".");

        // For example, scan.json gives scan and a.b.json gives a.b, while a name with no dot is
        // returned whole.
        if (extensionIndex == -1) {
            return fileName;
        }

        return fileName.substring(0, extensionIndex);
    }

    @Override
    public ScanItem get() {
        if (loaded.get()) return result;
        synchronized (this) {
            // Rechecked under the lock because another thread may have finished loading while this
            // one waited.
            if (loaded.get()) return result;

            try {
                String payload = ScanHistory.INSTANCE.readFileText(file);
                ScanItem holder = ScanItem.gson.fromJson(payload, ScanItem.class);

                // A null parse, which Gson returns for empty input, leaves loaded false, so the
                // next call reads the file again.
                if (holder == null) return null;

                result = holder;
                loaded.set(true);
            } catch (Exception e) {
                // On a read or parse failure, loaded stays false and the still-null result is
                // returned, so every later call retries the read.
                Log.d("LazyScanHolder", "QUILL failed to deserialized content ");
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            return result;
        }
    }

    @Override
    public String getText() {
        // A file that failed to load has no text.
        ScanItem item = get();
        return item == null ? null : item.getText();
    }

    @Override
    public String getTitle() {
        ScanItem item = get();
        return item == null ? null : item.getTitle();
    }
}
