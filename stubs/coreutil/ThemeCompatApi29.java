// Stand-in for androidx.core ResourcesCompat.ThemeCompat (API 29).
package coreutil;

import android.content.res.Resources;

public final class ThemeCompatApi29 {
    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }
}
