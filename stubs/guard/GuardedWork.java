// Stand-in for the Firebase transport SynchronizationGuard.CriticalSection under the decompiler's name.
package guard;

public interface GuardedWork {
    Object storeEvent();
}
