// Stand-in for Glide's engine job.
package engine;

import coreutil.Pool;

import executors.TaskExecutor;

public class EngineJob {
    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor unlimitedExecutor,
            TaskExecutor animationExecutor, ProviderRecord listener, ResourceListener resourceListener, Pool pool) {
    }
}
