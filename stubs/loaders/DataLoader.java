// Stand-in for a Glide model loader under the decompiler's name.
package loaders;

import holders.ValueHolder;

public class DataLoader implements ModelLoader {
    public DataLoader(ValueHolder holder, int kind) {
    }
}
