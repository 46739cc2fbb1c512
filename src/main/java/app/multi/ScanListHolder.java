/*
 * Packs many unrelated callback roles into one class, with a tag fixed at construction choosing
 * the role and target holding the object that role works on. The protobuf write methods forward to
 * a CodedOutputStream, applying zigzag or raw-bit conversion first where the wire type needs it.
 * The list constructor fills a HistoryStore, which toList and getItemAt read back. Other methods
 * adapt ContentInfo, hand window insets to CoordinatorLayout behaviors, relay menu events, act as
 * loader and pool factories, show the history screen's native ad, and query one in-app product
 * once billing setup ends. Each method casts target to its own role's type, so the tag's
 * constructor must match the methods called.
 */
package app.multi;

import app.ads.AppPrefs;
import app.ads.BillingManager;
import app.ads.UpdateListener;

import gmsads.ReadyAdapterStatus;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import coordinator.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.preference.Preference;

import com.dorneza.handwriting.to.text.Activity.HTTHistoryActivity;
import com.dorneza.handwriting.to.text.Activity.TextExtractActivity;
import com.dorneza.handwriting.to.text.R;
import com.bumptech.glide.load.data.DataFetcher;
import loaders.TaggedUriFetcher;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.zzfjn;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import java.util.Collections;
import java.util.ListIterator;

import styles.StyleEntry;

import compat.CompatDelegate;
import app.receivers.HistoryStore;
import compat.PairHolder;
import compat.ToolbarMenuCallback;

import pools.PoolFactory;

import engine.EngineJob;
import engine.EngineJobFactory;
import engine.ProviderRecord;
import engine.ResourceListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;

import keys.BundleHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;

import loaders.DataLoader;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.ProviderInfo;
import loaders.ResourceLoader;
import styles.StyleExtractor;
import loaders.UriLoader;

import coreview.ContentInfoCompatImpl;
import coreview.InsetsCompat;
import coreview.InsetsImpl;
import coreview.OnApplyWindowInsetsListener;
import coreview.ViewFitHelper;
import coreview.ViewHelper;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams.Product;

import fragments.HostFragment;

import scan.cache.ScanEntry;


import com.google.android.ads.nativetemplates.NativeTemplateStyle;


import boundary.BoundaryReflection;

import executors.TaskExecutor;

import holders.ValueHolder;

import coreutil.ObjectsCompat;
import coreutil.Pool;

import urlloaders.UrlLoader;

import coordinator.ChildLayoutParams;

import convert.BytesConverter;

import adstats.LatencyReporter;

/**
 * Holds the list of scans (tag 15, target a HistoryStore) and serves many unrelated callback roles,
 * among them the billing connection (14), the upgrade screen's result (13) and the history screen's
 * native ad (11). The tag, fixed at construction, decides what target holds and which methods
 * apply. Calling a method meant for another tag fails with ClassCastException on the target cast.
 */
public final class ScanListHolder implements MenuPresenter.Callback, MenuBuilder.Callback, OnApplyWindowInsetsListener, PoolFactory, ContentInfoCompatImpl, OnNativeAdLoadedListener, UpdateListener, ActivityResultCallback, BillingClientStateListener, BytesConverter, ModelLoaderFactory, ProviderInfo, StyleExtractor, InitializationStatus, zzfjn {
    /**
     * Fixed role selector. create, createLoader and toString switch on it; every other method
     * assumes the caller picked the matching role.
     */
    public final int tag;

    /**
     * Role-specific object whose runtime type depends on which constructor ran; the int
     * constructor leaves it null for tag 27.
     */
    public Object target;

    /**
     * Generic constructor: the caller must pair tag and target so that later casts of target
     * succeed.
     */
    public ScanListHolder(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Signed int64 uses the same varint bytes as uint64, so the value passes straight through; a
     * negative value takes ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    @Override
    public final void onActivityResult(Object result) {
        // Only result code 112 is acted on; any other code, including a cancel, leaves the ad
        // container as it is.
        if (((ActivityResult) result).getResultCode() == 112) {
            // The container is hidden, not removed, and only when the ad-free flag is set.
            if (((TextExtractActivity) this.target).prefs.isAdFree()) {
                ((TextExtractActivity) this.target).findViewById(R.id.adContainer).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tag 18 builds an EngineJob from the factory's four executors, listener, resource listener
     * and pool. Every other tag returns a BundleHolder around a fresh SHA-256 digest, so each call
     * yields a new, unshared instance.
     */
    @Override
    public final Object create() {
        switch (this.tag) {
            case 18:
                EngineJobFactory factory = (EngineJobFactory) this.target;
                return new EngineJob((TaskExecutor) factory.diskCacheExecutor, (TaskExecutor) factory.sourceExecutor, (TaskExecutor) factory.unlimitedExecutor, (TaskExecutor) factory.animationExecutor, (ProviderRecord) factory.listener, (ResourceListener) factory.resourceListener, (Pool) factory.pool);
            default:
                try {
                    // Every Java platform must provide SHA-256, so the catch rethrows unchecked
                    // rather than returning null.
                    return new BundleHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final Map getAdapterStatusMap() {
        // Builds a new map on each call, with a single entry for MobileAds backed by a
        // ReadyAdapterStatus.
        HashMap hashMap = new HashMap();
        hashMap.put("com.google.android.gms.ads.MobileAds", new ReadyAdapterStatus());
        return hashMap;
    }

    @Override
    public final ModelLoader createLoader(MultiLoaderFactory multiFactory) {
        // Tag 21 and the default both use target as a ValueHolder. Tag 22 takes a
        // Uri-to-InputStream loader from the multi factory, and tag 23 passes this holder itself
        // to the UriLoader.
        switch (this.tag) {
            case 21:
                return new DataLoader((ValueHolder) this.target, 1);
            case 22:
                return new ResourceLoader((Resources) this.target, multiFactory.build(Uri.class, InputStream.class));
            case 23:
                return new UriLoader(this);
            default:
                return new UrlLoader((ValueHolder) this.target);
        }
    }

    @Override
    public final InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Nothing happens when the insets equal the last ones seen, so repeated dispatches of the
        // same insets cause no relayout.
        if (!ObjectsCompat.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            boolean willNotDraw = false;
            // A positive top inset means there is a status-bar area to paint. With no top inset
            // and no background the layout draws nothing, so setWillNotDraw(true) lets the view
            // skip onDraw.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                // Each child that fits system windows hands the insets to its behavior, which gets
                // what the one before it left; a behavior that consumes them ends the pass.
                InsetsCompat childInsets = insets;
                for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    ChildLayoutParams params = (ChildLayoutParams) childAt.getLayoutParams();
                    // Children that don't fit system windows, or have no behavior, are passed over
                    // and leave the insets handed on unchanged.
                    if (ViewFitHelper.getFitsSystemWindows(childAt) && params.behavior != null) {
                        childInsets = params.behavior.onApplyWindowInsets(coordinatorLayout, childAt, childInsets);
                        if (childInsets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A relayout is requested on every change, even when the insets were already consumed.
            coordinatorLayout.requestLayout();
        }
        // The incoming insets are returned, not what the behaviors left, so the caller sees them
        // unchanged by this pass.
        return insets;
    }

    /**
     * Both style accessors cast the argument to StyleEntry; any other object fails the cast.
     */
    @Override
    public final int getLayoutId(Object style) {
        return ((StyleEntry) style).layoutId;
    }

    @Override
    public final boolean isSticky(Object style) {
        return ((StyleEntry) style).sticky;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // When the toolbar's overflow menu is showing, the change is reported as a close of the
        // action-bar panel. Otherwise the menu is reported opened only if the window callback
        // agrees to prepare the options panel, with no view passed.
        if (((ToolbarMenuCallback) this.target).toolbar.isOverflowMenuShowing()) {
            ((ToolbarMenuCallback) this.target).windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (((ToolbarMenuCallback) this.target).windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            ((ToolbarMenuCallback) this.target).windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * Zigzag encoding: the arithmetic shift yields all ones for negatives, so -1 becomes 1, 1
     * becomes 2 and -2 becomes 3, keeping small magnitudes short as varints.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Same zigzag mapping over 64 bits, shifting by 63 so the sign fills every bit.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, (value >> 63) ^ (value << 1));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A purchased app or a destroyed activity gets no ad: the loaded ad is destroyed at once
        // to release it instead of being shown.
        if (AppPrefs.getInstance((HTTHistoryActivity) this.target).isPurchased()) {
            nativeAd.destroy();
            return;
        }
        if (((HTTHistoryActivity) this.target).isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        ((HTTHistoryActivity) this.target).findViewById(R.id.history_ad_card).setVisibility(View.VISIBLE);
        TemplateView templateView = (TemplateView) ((HTTHistoryActivity) this.target).findViewById(R.id.history_native_ad_template);
        // The template gets a white main background before the ad is bound to it.
        NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        styleBuilder.withMainBackgroundColor(colorDrawable);
        NativeTemplateStyle style = styleBuilder.build();
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // With no window callback nothing is reported; the method returns true either way.
        Window.Callback callback = ((CompatDelegate) this.target).getWindowCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        // A double goes out as a fixed 64-bit field holding its raw IEEE 754 bits;
        // doubleToRawLongBits keeps NaN bit patterns as they are.
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Enums are written as int32 varints, so a negative enum value takes ten bytes.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    /**
     * Takes the value before the field number, unlike the other write methods; the float is sent
     * as its raw 32-bit pattern in a fixed32 field.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * The body goes between the two tags through output.wrapper, which the CodedOutputStream
     * constructor here sets to the holder, and it carries no length prefix.
     */
    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.target;
        MessageLite message = (MessageLite) value;
        // 3 and 4 are the start-group and end-group wire types
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Elapsed time is wall-clock milliseconds since startTime, passed to the reporter's tracker
     * with the event.
     */
    @Override
    public final void zza(int event, long startTime) {
        ((LatencyReporter) this.target).tracker.zzd(event, System.currentTimeMillis() - startTime);
    }

    /**
     * Same elapsed-time report as above, with a label added.
     */
    @Override
    public final void zzb(int event, long startTime, String label) {
        ((LatencyReporter) this.target).tracker.zze(event, System.currentTimeMillis() - startTime, label);
    }

    /**
     * Builds the tag-15 list role by putting each ScanEntry under its own key. How order and
     * duplicate keys are handled follows HistoryStore.put.
     */
    public ScanListHolder(ArrayList list) {
        this.tag = 15;
        this.target = new HistoryStore(15);
        for (ScanEntry next : (ArrayList<ScanEntry>) list) {
            HistoryStore historyStore = (HistoryStore) this.target;
            historyStore.put(next, next.getKey());
        }
    }

    /**
     * Copies the items in key order under the read lock, so writers holding the write lock can't
     * change the store mid-copy. A key with no mapped item adds null.
     */
    public final ArrayList toList() {
        HistoryStore historyStore = (HistoryStore) this.target;
        ((ReadWriteLock) historyStore.lock).readLock().lock();
        try {
            ArrayList items = new ArrayList();
            for (String key : (List<String>) historyStore.keys) {
                items.add(((Map) historyStore.itemsByKey).get(key));
            }
            ((ReadWriteLock) historyStore.lock).readLock().unlock();
            return items;
        } catch (Throwable th) {
            ((ReadWriteLock) historyStore.lock).readLock().unlock();
            throw th;
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Finishing setup leads straight into the product query and the purchase refresh.
        verifyPurchase(result);
    }

    /**
     * Disconnection is ignored; no reconnect is attempted here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /**
     * Acts only on response code 0, the Play Billing OK code; any other setup result does nothing.
     */
    public final void verifyPurchase(BillingResult result) {
        BillingManager billingManager = (BillingManager) this.target;
        BillingManager instance = BillingManager.Instance;
        if (result.getResponseCode() == 0) {
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            Product.Builder productBuilder = new Product.Builder();
            productBuilder.productId = "htt_lifetime";
            productBuilder.productType = "inapp";
            List productList = Collections.singletonList(new Product(productBuilder));
            // These checks apply the builder's rules: the list must be non-empty, and its product
            // types, ignoring play_pass_subs, must all be the same. With one inapp product, both
            // pass.
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            ListIterator iterator = productList.listIterator(0);
            while (iterator.hasNext()) {
                Product product = (Product) iterator.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.payload = zzu.zzj(productList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            u2.b_2 client = BillingManager.billingClient;
            billing.ProductDetailsHandler listener = billingManager.retryHandler;
            // Three cases report failure to the listener with an empty list, and each is also
            // logged: the client isn't ready, product details aren't supported, or m returns null.
            if (!client.isReady()) {
                f.g_2 logger = client.y;
                BillingResult notReady = u2.u_2.j;
                logger.O(h7.a_2.G(2, 7, notReady));
                listener.onProductDetailsResponse(notReady, new ArrayList());
            } else if (!client.productDetailsSupported) {
                zzb.zzj("BillingClient", "Querying product details is not supported.");
                f.g_2 logger = client.y;
                BillingResult notSupported = u2.u_2.b;
                logger.O(h7.a_2.G(20, 7, notSupported));
                listener.onProductDetailsResponse(notSupported, new ArrayList());
            } else if (client.m(new u2.x_2(client, params, listener, 0), 30000L, new n.a_2(client, listener, 10), client.i()) == null) {
                BillingResult connectionResult = client.k();
                client.y.O(h7.a_2.G(25, 7, connectionResult));
                listener.onProductDetailsResponse(connectionResult, new ArrayList());
            }
            // Purchases are queried after the product query is issued, whether or not that query
            // succeeded, so ownership is refreshed after each successful setup.
            Log.d("verify_purchase", "true");
            billingManager.queryPurchases();
        }
    }

    @Override
    public final String toString() {
        // Tag 5 prints the wrapped ContentInfo inside a ContentInfoCompat label; other tags use
        // Object's default.
        switch (this.tag) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.target).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) this.target).writeBytes(fieldNumber, value);
    }

    /**
     * Signed fixed32 has the same four-byte layout as fixed32, so no conversion is needed; the
     * same holds for the 64-bit form below.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeFixed64(fieldNumber, value);
    }

    /**
     * Tag 24 starts with an empty ValueHolder, 25 with a ConcurrentHashMap and 27 with no target.
     * Any other tag gets a ValueHolder that points back at this holder with tag 24.
     */
    public ScanListHolder(int tag) {
        Object initialTarget;
        this.tag = tag;
        if (tag == 24) {
            initialTarget = new ValueHolder((Object) null);
        } else if (tag != 25) {
            if (tag != 27) {
                initialTarget = new ValueHolder((Object) this, 24);
            } else {
                this.target = null;
                return;
            }
        } else {
            initialTarget = new ConcurrentHashMap();
        }
        this.target = initialTarget;
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeInt32(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object value) throws IOException {
        ((CodedOutputStream) this.target).writeMessage(fieldNumber, (MessageLite) value, schema);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt32(fieldNumber, value);
    }

    public final void writeInt64Field(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.target).writeUInt64(fieldNumber, value);
    }

    @Override
    public final Class getDataType() {
        // Declares ByteBuffer as the converted type, matching what wrapBuffer returns.
        return ByteBuffer.class;
    }

    @Override
    public final DataFetcher createStreamFetcher(Uri uri) {
        // Each call makes a new fetcher on the target ContentResolver for the given uri.
        return new TaggedUriFetcher((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final void scheduleUpdate(boolean updated) {
        // Reaches the activity through the PairHolder's owner fragment and posts the work to the
        // UI thread, so the payload preference is touched only there.
        PairHolder holder = (PairHolder) this.target;
        Activity activity = ((HostFragment) holder.owner).hostActivity;
        Preference preference = (Preference) holder.payload;
        activity.runOnUiThread(new support.TargetRunnable(preference, 9));
    }

    @Override
    public final Object wrapBuffer(byte[] bytes) {
        // Wraps without copying, so later changes to the byte array show through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    /**
     * Tag 10: the handler is turned by reflection into a WebMessagePortBoundaryInterface, which is
     * stored as target.
     */
    public ScanListHolder(InvocationHandler invocationHandler) {
        this.tag = 10;
        this.target = (WebMessagePortBoundaryInterface) BoundaryReflection.castTo(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * Each ContentInfo getter casts target, so they work only on a tag-5 holder.
     */
    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Looks the entry up by position; out-of-range indexes behave as HistoryStore.getAt does.
     */
    public final ScanEntry getItemAt(int index) {
        return (ScanEntry) ((HistoryStore) this.target).getAt(index);
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((CompatDelegate) this.target).closePanelMenu(menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returns false, reporting the item as not handled here.
        return false;
    }

    @Override
    public final void onDestroyed() {
    }

    /**
     * Tag 7 links both ways: the stream's wrapper is set to this holder, which writeGroup relies
     * on to write nested messages. A null stream is rejected before any link is made.
     */
    public ScanListHolder(CodedOutputStream output) {
        this.tag = 7;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.wrapper = this;
    }

    /**
     * contentInfo.getClass() throws NullPointerException on null, so a null ContentInfo is
     * rejected before it is stored.
     */
    public ScanListHolder(ContentInfo contentInfo) {
        this.tag = 5;
        contentInfo.getClass();
        this.target = contentInfo;
    }
}
