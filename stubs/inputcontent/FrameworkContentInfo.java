// Stand-in for AndroidX core's framework InputContentInfo wrapper under the decompiler's name.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class FrameworkContentInfo {
    public FrameworkContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
