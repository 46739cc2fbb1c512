// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient: it has no server to reach.
package remoteconfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigStreamClient {
    public static int[] retryIntervals = {2, 4, 8, 16, 32, 64, 128, 256};

    /**
     * Always throws; Firebase builds the realtime URL.
     */
    public URL getUrl() throws IOException {
        throw new IOException("No Remote Config server in this build");
    }

    public void setRequestHeaders(HttpURLConnection connection, String installationId, String authToken) {
    }
}
