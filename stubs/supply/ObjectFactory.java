// Stand-in for an SDK-internal factory.
package supply;

public interface ObjectFactory {
    Object create();
}
