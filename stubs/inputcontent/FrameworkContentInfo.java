// Stand-in for AndroidX core's framework InputContentInfo wrapper.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public class FrameworkContentInfo {
    public FrameworkContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
