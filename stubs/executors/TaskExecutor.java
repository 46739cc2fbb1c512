// Stand-in for Glide's executor under the decompiler's name.
package executors;

public class TaskExecutor {
}
