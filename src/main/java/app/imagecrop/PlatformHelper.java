package app.imagecrop;

import android.Manifest;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.activity.ComponentActivity;

public abstract class PlatformHelper {
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED; it never prompts the user.
     */
    public static int checkCameraPermission(ComponentActivity activity) {
        return activity.checkSelfPermission(Manifest.permission.CAMERA);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
        // Lays out text from index 0 up to end (exclusive), so end must not exceed its length.
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
