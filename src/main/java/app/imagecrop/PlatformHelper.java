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

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // Lays out text from index 0 up to i (exclusive), so i must not exceed its length; i2 is
        // width.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
