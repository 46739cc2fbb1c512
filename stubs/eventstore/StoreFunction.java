// Stand-in for the Firebase transport SQLiteEventStore.Function under the decompiler's name.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
