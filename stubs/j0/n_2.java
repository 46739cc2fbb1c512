// Stand-in for androidx.core UserManagerCompat (API 24).
package j0;

import android.content.Context;
import android.os.UserManager;

public final class n_2 {
    public static boolean a(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
