// Stand-in for Glide's resource-id loader under the decompiler's name.
package loaders;

import android.content.res.Resources;

public class ResourceLoader implements ModelLoader {
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
    }
}
