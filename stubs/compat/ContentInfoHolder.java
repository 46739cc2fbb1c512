// Stand-in for AndroidX core's content info builder (before API 25) under the decompiler's name.
package compat;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoHolder {
    public ContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri, int source, int flags) {
    }
}
