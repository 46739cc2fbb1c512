// Stand-in for Glide's engine job factory.
package engine;

public class EngineJobFactory {
    public Object diskCacheExecutor;
    public Object sourceExecutor;
    public Object unlimitedExecutor;
    public Object animationExecutor;
    public Object listener;
    public Object resourceListener;
    public Object pool;
}
