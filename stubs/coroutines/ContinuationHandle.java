// Stand-in for Kotlin's coroutine Continuation under the decompiler's name.
package coroutines;

public interface ContinuationHandle {
}
