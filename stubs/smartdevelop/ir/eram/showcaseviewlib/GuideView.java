// Stand-in for the GuideView showcase library's GuideView: nothing is drawn; a shown guide is dismissed at once, on the main thread, so the tour goes on.
package smartdevelop.ir.eram.showcaseviewlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView {
    /** Gravity, dismiss type and pointer type of the guide. */
    public int gravity;
    public int dismissType;
    public int pointerType;
    public GuideListener guideListener;

    public final Context context;
    public final View targetView;
    public String title;
    public String contentText;
    public int titleTextSize;
    public int contentTextSize;

    public GuideView(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    public void setContentTextSize(int size) {
        this.contentTextSize = size;
    }

    /** Shows the guide. */
    public void show() {
        // The real GuideView waits for a touch; here onDismiss follows without one.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (guideListener != null) {
                guideListener.onDismiss(targetView);
            }
        });
    }
}
