// Stand-in for the Firebase transport TransportContext.
package transport;

public class DestinationContext {
    public String backendName;
    public Object priority;
    public byte[] extras;
}
