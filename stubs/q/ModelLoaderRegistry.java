// Stand-in for Glide's default transition-options map.
package q;

import java.util.HashMap;

public class ModelLoaderRegistry extends HashMap {
}
