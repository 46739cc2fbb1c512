// Stand-in for FirebaseRemoteConfigSettings (and its Builder):
// a = fetch timeout in seconds, b = minimum fetch interval in seconds.
package androidx.emoji2.text;

import configdata.ConfigFetcher;

public class v_2 {
    public long a = 60L;
    public long b = ConfigFetcher.DEFAULT_MIN_FETCH_INTERVAL;

    public v_2() {
    }

    public v_2(v_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
