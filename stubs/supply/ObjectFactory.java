// Stand-in for an SDK-internal factory under the decompiler's name.
package supply;

public interface ObjectFactory {
    Object create();
}
