package jobs;

/** A running background job of a screen; the batch screen keeps none (its field stays null). */
public interface JobHandle {
}
