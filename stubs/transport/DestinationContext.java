// Stand-in for the Firebase transport TransportContext under the decompiler's name.
package transport;

public class DestinationContext {
    public String backendName;
    public Object priority;
    public byte[] extras;
}
