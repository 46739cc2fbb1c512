// Stand-in for Glide's resource-id loader.
package loaders;

import android.content.res.Resources;

public class ResourceLoader implements ModelLoader {
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
    }
}
