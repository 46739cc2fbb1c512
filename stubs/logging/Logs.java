// Stand-in for the Firebase transport Logging helper.
package logging;

import android.util.Log;

public class Logs {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void logValue(int value, String name, String format) {
        Log.d(tag(name), format.replace("%n", String.valueOf(value)));
    }
}
