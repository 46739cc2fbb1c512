package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutors {
    /**
     * A cached pool for general background work; serialExecutor is built with argument 1.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final j0.e_2 serialExecutor = new j0.e_2(1);
}
