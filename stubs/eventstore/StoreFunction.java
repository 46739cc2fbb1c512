// Stand-in for the Firebase transport SQLiteEventStore.Function.
package eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
