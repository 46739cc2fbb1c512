// Stand-in for the Firebase transport SynchronizationGuard.CriticalSection.
package guard;

public interface GuardedWork {
    Object storeEvent();
}
