// Stand-in for androidx.core ViewCompat.UnhandledKeyEventManager.
package coreview;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class UnhandledKeyEventManager {
    public static final ArrayList d = new ArrayList();
    public SparseArray b;
    public Reference c;

    public static void b(View view) {
    }
}
