/*
 * Each constructor fixes kind and target together: 13 takes its target from a MultiCallback, 25
 * builds a CallbackHolder pointing back at this instance, 0 starts an empty HashSet that
 * snapshotSet later reads, 8 picks a content-info type by SDK level, and the two-argument form
 * accepts any pair. Stream roles read from an InputStream target, app-bar roles go through
 * CompatDelegate.ensureAppBar, and the text-screen callbacks coordinate through the activity's
 * magicRunning flag before saving the model and refreshing ScanHistory. The static helpers use no
 * instance state.
 */
package app.licenses;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.drawerlayout.widget.DrawerLayout;

import appbar.AppBar;

import arrays.ArrayCache;

import com.android.billingclient.api.BillingResult;

import boundary.BoundaryCaster;

import core.CallbackHolder;

import com.appsflyer.R;
import com.dorneza.handwriting.to.text.Activity.MainActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import compat.CompatDelegate;
import compat.ContentInfoHolder;
import callbacks.MultiCallback;
import compat.ToggleDelegate;

import components.Component;

import com.google.android.ump.ConsentForm;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import encoding.DataEncoder;
import encoding.EncodeOptions;
import encoding.EncodingHelper;

import extraction.ExtractionListener;

import typeface.FontEntry;

import com.google.firebase.functions.HttpsCallableResult;

import graphics.ArrowDrawable;

import holders.PairHolder;

import imageheader.ByteReader;
import imageheader.EndOfStreamException;

import inputcontent.FrameworkContentInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonParser;

import app.callbacks.DelayedRunnable;
import app.listeners.CameraResultHandler;

import loaders.AssetFetcherSource;
import loaders.AssetLoader;
import loaders.AssetPathFetcher;
import loaders.ContentFetcherSource;
import loaders.ContentLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

import consentform.ConsentFormListener;
import app.ads.PermissionRequester;
import app.ads.ConsentStatusListener;
import app.ads.ResultCallback;
import app.ads.ScanHistory;

import messages.MessageData;

import scan.cache.ScanItem;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;

import pools.ObjectPool;

import ports.PortAdapter;

import products.Product;

import requests.ManagerFragment;
import requests.ManagerNode;

import supply.ObjectFactory;

import typeface.StyleReader;

import viewcompat.ViewCommand;

import webkitcompat.Feature;
import webkitcompat.PeerFactory;
import webkitcompat.ProviderFactory;
import webkitcompat.ReplyProxy;

/**
 * One class plays many interface roles; the app's roles are callbacks of outside services: consent
 * (kind 15), the annotateImage result (16), the text screen's extraction and correction (17), the
 * purchase screens (14, 18) and the purchase acknowledgement (19). Most methods cast target to the
 * type their role expects, so calling a method meant for another role throws ClassCastException.
 * kind picks the branch in toString and build.
 */
public class ServiceCallback implements ToggleDelegate, StyleReader, ViewCommand, ExtractionListener,
        WebMessageListenerBoundaryInterface, ProviderFactory, ConsentStatusListener, ConsentFormListener,
        ResultCallback, Continuation, ObjectFactory, LoaderFactory, AssetFetcherSource, DataEncoder,
        ContentFetcherSource, ByteReader, ManagerNode {
    /**
     * volatile, so a reference written by one thread is visible to others without a lock.
     */
    public static volatile ServiceCallback instance = null;

    // Selects which of the implemented roles this instance plays.
    public final int kind;
    public final Object target;

    /**
     * The target comes from the MultiCallback's own target, not from a parameter.
     */
    public ServiceCallback(MultiCallback callback) {
        this.kind = 13;
        this.target = (zzu) callback.target;
    }

    public ServiceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The new CallbackHolder is handed this instance, so the holder and this callback refer to
     * each other.
     */
    public ServiceCallback(Object owner) {
        this.kind = 25;
        this.target = new CallbackHolder(this);
    }

    /**
     * The set starts empty; snapshotSet casts target to a set of LibraryVersion, so only instances
     * built here fit that role.
     */
    public ServiceCallback(EncodingHelper helper) {
        this.kind = 0;
        this.target = new HashSet<>();
    }

    /**
     * On API 25 (N_MR1) and above the framework-backed FrameworkContentInfo is used; older devices
     * get ContentInfoHolder with the same three values.
     */
    public ServiceCallback(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 8;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new FrameworkContentInfo(contentUri, description, linkUri);
        } else {
            this.target = new ContentInfoHolder(contentUri, description, linkUri, 6, 0);
        }
    }

    @Override
    public final void onDismissed() {
        // Same start-up path as onConsentStatus takes when no consent is required.
        MainActivity.initServices(((CameraResultHandler) target).activity);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Advertises a single feature, the one onPostMessage implements.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }

    @Override
    public final String toString() {
        // Only kind 29 appends the fragment, and that branch throws ClassCastException if target
        // is not a ManagerFragment.
        switch (this.kind) {
            case 29:
                return super.toString() + "{fragment=" + (ManagerFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object then(Task task) {
        // On success the callable result's data is serialized with Gson and parsed back into a
        // JSON tree; on failure the cause is logged, wrapped in an IOException for Crashlytics,
        // and null is returned as the continuation's result.
        if (task.isSuccessful()) {
            Log.d("error_task_", "success");
            return JsonParser.parseString(new com.google.gson.Gson().toJson(((HttpsCallableResult) task.getResult()).data));
        }
        Log.d("ScanImageUtility", "ERROR in annotateImage: "
                + (task.getException() != null ? task.getException().getLocalizedMessage() : null) + " -");
        if (task.getException() != null) {
            task.getException().printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new IOException("Annotate Image Failed", task.getException()));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new IOException("AnnotateImage unsuccessful"));
        }
        return null;
    }

    @Override
    public final boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Close the drawer unless it is locked open.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(view);
            // true tells the caller the drawer was closed; an open but locked drawer or a closed
            // one gives false.
            return true;
        }
        return false;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    @Override
    public final void setNavigationIndicator(ArrowDrawable drawable, int descriptionRes) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        // ensureAppBar runs before appBar is read; if the field is still null afterwards, the
        // indicator and description are not set.
        delegate.ensureAppBar();
        AppBar appBar = delegate.appBar;
        if (appBar != null) {
            appBar.setUpIndicator(drawable);
            appBar.setUpDescription(descriptionRes);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.LocalUriFetcher fetcherFor(Uri uri) {
        // A new fetcher is built for every uri, all sharing the ContentResolver in target.
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    @Override
    public final Object create() {
        PairHolder holder = (PairHolder) this.target;
        // The holder's first value becomes the product's component and its second the pool.
        return new Product((Component) holder.first, (ObjectPool) holder.second);
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        // Kind 23 builds an AssetLoader that gets fetchers through assetFetcher; any other kind
        // builds a ContentLoader that uses fetcherFor, and both pass this instance as their
        // source.
        switch (this.kind) {
            case 23:
                return new AssetLoader((AssetManager) this.target, this);
            default:
                return new ContentLoader(this);
        }
    }

    @Override
    public final AssetPathFetcher assetFetcher(AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 1);
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    @Override
    public final void onFailure(Throwable error) {
        // The magic flag is cleared before waitForMagicTimeout, and the text area gets a fixed
        // placeholder instead of results.
        TextExtractActivity activity = (TextExtractActivity) this.target;
        activity.hideProgress();
        activity.magicRunning = false;
        activity.waitForMagicTimeout();
        activity.setExtractedText("No text found.");
        if (TextExtractActivity.showImageWhileLoading()) {
            activity.setImageMode(false);
        }
    }

    @Override
    public final void onConsentStatus(boolean consentRequired) {
        // When consent is required, the form is read and shown while holding the shared
        // PermissionRequester's lock; if no form has been loaded, nothing is shown and services
        // are not started here.
        if (consentRequired) {
            PermissionRequester manager = PermissionRequester.instance;
            MainActivity activity = ((CameraResultHandler) this.target).activity;
            MultiCallback callback = new MultiCallback(this, 13);
            synchronized (manager) {
                ConsentForm consentForm = manager.consentForm;
                if (consentForm != null) {
                    consentForm.show(activity, new app.ads.ConsentFormListener(manager, callback, activity));
                }
            }
        } else {
            MainActivity.initServices(((CameraResultHandler) this.target).activity);
        }
    }

    @Override
    public final void onItemReady(ScanItem model) {
        TextExtractActivity activity = (TextExtractActivity) this.target;
        activity.sourceImage.setModel(model);
        // magicRunning records whether a correction will be requested below, so onResult later
        // acts only in that case.
        activity.magicRunning = activity.correctionTask.isEnabled();
        activity.waitForMagicTimeout();
        String text = model.getText();
        // Longer text gets a smaller size: 1200 characters gives 16, 500 gives 17, and 300 or
        // fewer keeps the current size.
        if (text.length() > 800) {
            activity.textArea.setTextSize(16.0F);
        } else if (text.length() > 300) {
            activity.textArea.setTextSize(17.0F);
        }
        // Setting the text and clearing isUpdatingText under this object's lock keeps the two
        // changes together for other code that locks on it.
        synchronized (this) {
            activity.setExtractedText(text);
            activity.isUpdatingText = false;
        }
        // The correction is requested with the same text just shown.
        activity.correctionTask.correct(text);
        activity.runOnUiThread(new DelayedRunnable(activity, 2));
        activity.saveModel();
        ScanHistory.INSTANCE.refresh();
        // Image mode is left here only when no correction is pending; otherwise onResult does it
        // once the correction arrives.
        if (!activity.magicRunning && TextExtractActivity.showImageWhileLoading()) {
            activity.setImageMode(false);
        }
    }

    /**
     * Logs only the response code; nothing else depends on the result.
     */
    public static void logAcknowledgeResponse(BillingResult ackResult) {
        Log.d("BillingsHelper", "onAcknowledgePurchaseResponse: Acknowledge update - " + ackResult.getResponseCode());
    }

    @Override
    public final boolean encode(Object object, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) object;
        ArrayCache arrayCache = (ArrayCache) this.target;
        // The 64 KiB copy buffer comes from the shared array cache and goes back to it on every
        // exit path.
        byte[] buffer = (byte[]) arrayCache.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            // The input stream is left open for the caller; only the file stream is closed.
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // success becomes true only after close succeeds, so a failed flush on close reports
            // false.
            success = true;
        } catch (IOException e) {
            // An IOException is logged only at debug level and turns into a false return instead
            // of propagating.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayCache.put(buffer);
            // Any other throwable is rethrown after the file is closed and the buffer returned.
            throw th;
        }
        arrayCache.put(buffer);
        return success;
    }

    @Override
    public final long skip(long n) throws IOException {
        // A negative count skips nothing and returns 0.
        if (n < 0L) {
            return 0L;
        }
        long left = n;
        while (left > 0L) {
            long skipped = ((InputStream) this.target).skip(left);
            // When skip makes no progress, reading one byte tells end of stream apart from a
            // stalled skip, and that byte counts as skipped. With n = 10 and 4 bytes left, 4 are
            // skipped, then read returns -1 and the method returns 4.
            if (skipped <= 0L) {
                if (((InputStream) this.target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
            left -= skipped;
        }
        return n - left;
    }

    @Override
    public final void onResult(HTTSmartCorrectionResult result) {

        // Results that arrive after the flag is cleared are ignored, and clearing it first means a
        // repeated result is applied only once.
        if (!((TextExtractActivity) this.target).magicRunning) {
            return;
        }

        ((TextExtractActivity) this.target).magicRunning = false;

        ((TextExtractActivity) this.target).onSmartCorrectionResult(result);
        ((TextExtractActivity) this.target).hideProgress();
        ((TextExtractActivity) this.target).waitForMagicTimeout();

        ((TextExtractActivity) this.target).saveModel();
        ScanHistory.INSTANCE.refresh();

        if (TextExtractActivity.showImageWhileLoading()) {
            ((TextExtractActivity) this.target).setImageMode(false);
        }
    }

    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        // Reads until length bytes are in or the stream ends, so a short count is possible. With
        // length 4 and 3 bytes left it returns 3, and the next call throws. A length of 0 returns
        // 0 without reading.
        int total = 0;
        int count = 0;
        while (total < length && (count = ((InputStream) this.target).read(buffer, total, length - total)) != -1) {
            total += count;
        }
        // Only a read that got no bytes at all ends in EndOfStreamException.
        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public final Drawable getNavigationIndicator() {
        // The theme's homeAsUpIndicator is resolved through the delegate's themed context, and the
        // typed array is recycled once the drawable has been taken.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getThemedContext(), null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }

    @Override
    public final short readUInt8() throws IOException {
        // Gives the byte as 0 to 255; end of stream throws instead of returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final void setNavigationDescription(int descriptionRes) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.ensureAppBar();
        AppBar appBar = delegate.appBar;
        if (appBar != null) {
            appBar.setUpDescription(descriptionRes);
        }
    }

    @Override
    public final Context getThemedContext() {
        return ((CompatDelegate) this.target).getThemedContext();
    }

    @Override
    public final int readUInt16() throws IOException {
        // Java evaluates the left operand first, so the first byte is the high one: bytes 0x01
        // then 0x02 give 258.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final String[] getWebViewFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw handler returned by the factory is wrapped into the typed provider interface.
        return (WebViewProviderBoundaryInterface) BoundaryCaster.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public final boolean isNavigationVisible() {
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.ensureAppBar();
        AppBar appBar = delegate.appBar;
        // False when there is no app bar, even after ensureAppBar; otherwise the home-as-up bit of
        // the display flags decides.
        return appBar != null && (appBar.getDisplayFlags() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) throws IllegalAccessException, InvocationTargetException, JSONException {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) BoundaryCaster.cast(WebMessageBoundaryInterface.class, messageHandler);
        // Each transferred port is wrapped in its own PortAdapter.
        InvocationHandler[] ports = message.getPorts();
        PortAdapter[] portAdapters = new PortAdapter[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portAdapters[i] = new PortAdapter(ports[i]);
        }
        MessageData data;
        // With payload support, type 0 is read as a string and type 1 as an array buffer; any
        // other type leaves data null, and the message is dropped. Without it, the plain data
        // string is used.
        if (Feature.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryCaster.cast(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int type = payload.getType();
            data = type != 0 ? type != 1 ? null : new MessageData(payload.getAsArrayBuffer()) : new MessageData(payload.getAsString());
        } else {
            data = new MessageData(message.getData());
        }
        if (data != null) {
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryCaster.cast(JsReplyProxyBoundaryInterface.class, replyHandler);
            // getOrCreatePeer returns the ReplyProxy already attached to this reply handler, or
            // creates one through the factory.
            ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new PeerFactory(replyBoundary, 0));
            com.unity3d.services.core.webview.WebViewMessageListener listener = (com.unity3d.services.core.webview.WebViewMessageListener) this.target;
            // When the listener's a is 0 the message goes to onHandleInvocation on its b; any
            // other value sends it to onHandleCallback.
            switch (listener.a) {
                case 0:
                    listener.b.onHandleInvocation(webView, data, uri, isMainFrame, replyProxy);
                    break;
                default:
                    listener.b.onHandleCallback(webView, data, uri, isMainFrame, replyProxy);
                    break;
            }
        }
    }

    public final Set<LibraryVersion> snapshotSet() {
        // The result is a read-only view, not a copy, so later additions to the set show through
        // it.
        synchronized (target) {
            return Collections.unmodifiableSet((Set<LibraryVersion>) target);
        }
    }

    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        // The input must start with data:image and have a comma, and the text before the comma
        // must end with ;base64, as in "data:image/png;base64,<payload>"; each failed check throws
        // IllegalArgumentException with its own message.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String prefix = dataUrl.substring(0, commaIndex);
        if (!prefix.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String data = dataUrl.substring(commaIndex + 1);
        // Base64.decode also throws IllegalArgumentException when the payload is not valid base64.
        byte[] decoded = Base64.decode(data, Base64.DEFAULT);
        return new ByteArrayInputStream(decoded);
    }
}
