package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import util.AppUtils;
import com.google.firebase.functions.FirebaseFunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ads.AuthCallback;
import app.ads.ResultCallback;
import app.ads.ScanImageUtility;
import app.ads.LoadSuccessListener;
import app.licenses.ServiceCallback;
import scan.cache.ScanItem;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import com.google.firebase.auth.FirebaseUser;

/**
 * Sign-in and guide listeners by kind. Kind 0 is the listener of the text screen's first
 * guide; kind 1 sends the image to the annotateImage callable once the user is signed in.
 */
public final class GuideAndSignInHandler implements AuthCallback, GuideListener {
    /**
     * Neither callback checks kind. onAuthenticated always casts for kind 1 and onDismiss for kind
     * 0, so a handler must be given only to the callback that matches its kind.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public GuideAndSignInHandler(int kind, Object target, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /** Kind 0: after the copy guide, the guide goes on to the share item (scanButton). */
    public GuideAndSignInHandler(Activity activity, View copyButton, View scanButton, View backgroundView) {
        // Kind 0 stores activity as target and the three views as arg1 to arg3. On dismiss only
        // target and arg2 are read.
        this(0, activity, copyButton, scanButton, backgroundView);
    }

    /**
     * Kind 1: target ScanImageUtility, arg1 ScanItem, arg2 image Uri, arg3 ResultCallback. The bitmap is
     * scaled to bitmap_dimention_limit, cropped to the item's crop rect and turned upright, then
     * sent as base64 JPEG in a Cloud Vision request. A failed sign-in (null user) is reported
     * like a failed extraction.
     */
    @Override
    public final void onAuthenticated(FirebaseUser user) {
        ScanImageUtility scanImageUtility = (ScanImageUtility) this.target;
        ScanItem scanItem = (ScanItem) this.arg1;
        Uri imageUri = (Uri) this.arg2;
        ResultCallback listener = (ResultCallback) this.arg3;
        if (user == null) {
            scanImageUtility.onError(listener, new IOException("Sign-in failed"));
            return;
        }
        // The Context comes from scanImageUtility, not from the handler, and is used both to open
        // the image and to read its EXIF rotation.
        Context context = (Context) scanImageUtility.context;
        Bitmap bitmap;
        // try-with-resources closes the stream before scaling starts. A missing file surfaces as
        // FileNotFoundException, an IOException, and is reported through onError.
        try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            scanImageUtility.onError(listener, e);
            return;
        }
        // Scaling runs first because it rescales the item's rects for cropToRegion. Rotation runs
        // last, so the crop applies to the unrotated pixels.
        bitmap = AppUtils.scaleToDimensionLimit(bitmap, scanItem);
        bitmap = AppUtils.cropToRegion(bitmap, scanItem);
        bitmap = AppUtils.rotateBitmap(bitmap, AppUtils.getExifRotation(context, imageUri));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting. NO_WRAP keeps the base64 text on one line with no
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        String body = ScanImageUtility.buildVisionRequest(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        // ServiceCallback 16 transforms the call result before LoadSuccessListener kind 1 gets it,
        // with the same listener and scan item.
        FirebaseFunctions.getInstance()
                .getHttpsCallable("annotateImage")
                .call(body)
                .continueWith(new ServiceCallback(scanImageUtility, 16))
                .addOnSuccessListener(new LoadSuccessListener(scanImageUtility, listener, scanItem, 1));
    }

    @Override
    public final void onDismiss(View view) {
        // The dismissed view is ignored. The share dialog is anchored on arg2, the scan button
        // passed in at construction.
        View shareView = (View) this.arg2;
        new LoadSuccessListener(this.target, shareView, null, 2).showShareDialog(shareView);
    }
}
