// Stand-in for OkHttp's internal Util: the pattern that tells an IP address from a host name.
package util;

import java.util.regex.Pattern;

public final class HostUtils {
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private HostUtils() {
    }
}
