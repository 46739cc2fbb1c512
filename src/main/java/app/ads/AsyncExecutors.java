/*
 * Shares two process-wide executors: an unbounded cached thread pool and a BackgroundExecutor
 * built with 1.
 */
package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executors.BackgroundExecutor;

public abstract class AsyncExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final BackgroundExecutor serialExecutor = new BackgroundExecutor(1);
}
