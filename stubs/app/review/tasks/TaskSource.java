// Stand-in for Play In-App Review's task completion source.
package app.review.tasks;

import app.tasks.Task;

public final class TaskSource {
    public final Task task = new Task(0);
}
