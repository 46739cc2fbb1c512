// Stand-in for AndroidX core's content info builder (before API 25).
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoHolder {
    /**
     * All arguments are ignored here; the real builder keeps them for the content info.
     */
    public ContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri, int source, int flags) {
    }
}
