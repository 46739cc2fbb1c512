package config;

import android.os.Environment;

import java.io.File;

/**
 * The save folder for exported files: Documents/HandWritingToTxt/ on the shared storage.
 */
public final class StoragePaths {
    /** The save folder as shown to the user, ending in "/". */
    public static final String baseDir = root().getPath() + "/";

    private StoragePaths() {
    }

    /** The save folder, looked up again on each call. */
    public static File root() {
        // This only builds the path and creates nothing; FileSaver.openOutput makes the folders
        // before writing.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "HandWritingToTxt");
    }
}
