// Stand-in for Kotlin's coroutine Continuation.
package coroutines;

public interface ContinuationHandle {
}
