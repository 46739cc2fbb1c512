package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.firebase.functions.FirebaseFunctions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ads.AuthCallback;
import app.ads.ResultCallback;
import app.ads.ScanImageUtility;
import app.ads.TaskDispatcher;
import app.licenses.TaggedDelegate;
import scan.cache.ScanItem;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;
import com.google.firebase.auth.FirebaseUser;

/**
 * App lambdas that R8 grouped under this name. Kind 0 is the listener of the text screen's first
 * guide; kind 1 sends the image to the annotateImage callable once the user is signed in.
 */
public final class g_2 implements AuthCallback, GuideListener {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Kind 0: after the copy guide, the guide goes on to the share item (scanButton). */
    public g_2(Activity activity, View copyButton, View scanButton, View backgroundView) {
        this(0, activity, copyButton, scanButton, backgroundView);
    }

    /**
     * Kind 1: a = ScanImageUtility, b = ScanItem, c = image Uri, d = ResultCallback. The bitmap is
     * scaled to bitmap_dimention_limit, cropped to the item's crop rect and turned upright, then
     * sent as base64 JPEG in a Cloud Vision request. A failed sign-in (null user) is reported
     * like a failed extraction.
     */
    @Override
    public final void onAuthenticated(FirebaseUser user) {
        ScanImageUtility scanImageUtility = (ScanImageUtility) this.a;
        ScanItem scanItem = (ScanItem) this.b;
        Uri imageUri = (Uri) this.c;
        ResultCallback listener = (ResultCallback) this.d;
        if (user == null) {
            scanImageUtility.onError(listener, new IOException("Sign-in failed"));
            return;
        }
        Context context = (Context) scanImageUtility.context;
        Bitmap bitmap;
        try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            scanImageUtility.onError(listener, e);
            return;
        }
        bitmap = c_2.u(bitmap, scanItem);
        bitmap = c_2.t(bitmap, scanItem);
        bitmap = c_2.H(bitmap, c_2.m(context, imageUri));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        String body = ScanImageUtility.buildVisionRequest(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
        FirebaseFunctions.getInstance()
                .getHttpsCallable("annotateImage")
                .call(body)
                .continueWith(new TaggedDelegate(scanImageUtility, 16))
                .addOnSuccessListener(new TaskDispatcher(scanImageUtility, listener, scanItem, 1));
    }

    @Override
    public final void onDismiss(View view) {
        View shareView = (View) this.c;
        new TaskDispatcher(this.a, shareView, null, 2).showShareDialog(shareView);
    }
}
