// Stand-in for an Instance ID provider.
package idprovider;

public interface InstanceIdSource {
}
