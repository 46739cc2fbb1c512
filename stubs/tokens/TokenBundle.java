// Stand-in for an Instance ID token bundle.
package tokens;

public class TokenBundle {
    public final String id;
    public final String token;
    public final String extra;

    public TokenBundle(String id, String token, String extra) {
        this.id = id;
        this.token = token;
        this.extra = extra;
    }
}
