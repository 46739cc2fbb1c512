// Stand-in for Glide's default transition-options map under the decompiler's name.
package q;

import java.util.HashMap;

public class ModelLoaderRegistry extends HashMap {
}
