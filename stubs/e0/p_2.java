// Stand-in for androidx.core ResourcesCompat.ThemeCompat (API 29).
package e0;

import android.content.res.Resources;

public final class p_2 {
    public static void a(Resources.Theme theme) {
        theme.rebase();
    }
}
