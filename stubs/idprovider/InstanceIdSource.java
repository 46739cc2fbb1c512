// Stand-in for an Instance ID provider under the decompiler's name.
package idprovider;

public interface InstanceIdSource {
}
