// Stand-in for a Glide model loader.
package loaders;

import holders.ValueHolder;

public class DataLoader implements ModelLoader {
    public DataLoader(ValueHolder holder, int kind) {
    }
}
