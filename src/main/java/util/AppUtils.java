/*
 * Static helpers for paths, Glide bitmap loading, bitmap and rectangle rotation, scaling and
 * cropping, RSA signature checks, Firebase requests, key-event dispatch below API 28 and layout
 * chain constraints, next to a set of abstract instance members. scaleToDimensionLimit shrinks a
 * bitmap and rewrites its ScanItem's boundingBox and textBox by the same factors. A later
 * cropToRegion on the result maps boundingBox into pixels through the ratio of bitmap size to
 * textBox size, so it still finds the same region. parseAnnotationText builds text from page,
 * block, paragraph, word and symbol JSON, and uses boundingRect and gapLineBreak to decide whether
 * neighbours get an extra blank line. dispatchKeyEvent keeps its reflective lookups in static
 * fields, so they are found once and then reused.
 */
package util;

import app.ads.AnonymousSignInCallback;
import app.ads.AppPrefs;
import app.ads.AuthCallback;
import app.ads.BitmapTarget;
import app.ads.CorrectionCallback;
import app.ads.ResultCallback;
import app.ads.VisionPageParser;
import app.ads.TextLine;

import strings.StringUtils;

import com.bumptech.glide.Glide;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.dorneza.handwriting.to.text.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import app.listeners.ResultContinuation;

import billing.BillingConfig;

import core.CallbackHolder;

import images.BitmapCallback;

import scan.cache.ScanItem;

import com.google.firebase.auth.internal.DefaultAuthResult;

import coreview.UnhandledKeyDispatch;
import coreview.UnhandledKeyEventManager;
import androidx.core.view.ViewCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallOptions;
import com.google.firebase.functions.HttpsCallableReference;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import androidx.core.os.UserManagerCompat;
import androidx.core.view.KeyEventDispatcher;
import coreutil.ThemeCompatApi23;
import coreutil.ThemeCompatApi29;
import androidx.exifinterface.media.ExifInterface;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.SignInResultCallback;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Must be abstract because it declares abstract instance methods at the end; every helper above
 * them is static and needs no instance.
 */
public abstract class AppUtils {

    public static Context appContext;
    /**
     * These cache dispatchKeyEvent's lookup of ActionBar.onMenuKeyEvent and of
     * Dialog.mOnKeyListener. Each flag stays true after a failed lookup.
     */
    public static boolean menuKeyLookupDone;
    /**
     * Null when the lookup failed or has not run yet; dispatchKeyEvent then skips the action bar
     * step.
     */
    public static Method actionBarOnMenuKeyEvent;
    public static boolean keyListenerLookupDone;
    /**
     * Null after a failed lookup, in which case a dialog is dispatched as if it had no key
     * listener.
     */
    public static Field dialogKeyListenerField;

    public AppUtils() {
    }

    /**
     * The int argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public AppUtils(int ignored) {
    }

    /**
     * An empty list gives "/", but any other list is joined with no leading slash, so [a, b] gives
     * "a/b" and [""] gives "". A null list throws NullPointerException at isEmpty.
     */
    public static String joinPath(List<String> path) {
        if (path.isEmpty()) {
            return "/";
        }
        StringBuilder joined = new StringBuilder();
        // Puts the separator only between parts, never before the first or after the last.
        boolean firstPart = true;
        for (String part : path) {
            if (!firstPart) {
                joined.append("/");
            }
            joined.append(part);
            firstPart = false;
        }
        return joined.toString();
    }

    /**
     * Drops every empty part, so "/a//b/" and "a/b" both give [a, b], and "" or "/" give an empty
     * list. splitPath followed by joinPath turns "/a/b" into "a/b".
     */
    public static ArrayList<String> splitPath(String path) {

        ArrayList<String> parts = new ArrayList<>();
        // The -1 limit keeps trailing empty strings that split would otherwise drop, but the loop
        // discards every empty piece anyway. A null path throws NullPointerException here.
        String[] components = path.split("/", -1);
        for (int i = 0; i < components.length; i++) {
            if (!components[i].isEmpty()) {
                parts.add(components[i]);
            }
        }
        return parts;
    }

    /**
     * Loads item.imageUri as a Bitmap and hands it to callback through BitmapTarget.
     */
    public static void loadScanBitmap(Context context, ScanItem item, BitmapCallback callback) {
        // The URI string is read from item.source. Glide carries out the load and passes the
        // decoded bitmap to the BitmapTarget built from item and callback, so the result arrives
        // through that target rather than from this call.
        Glide.with(context).asBitmap()
                .load(Uri.parse(item.source))
                .into(new BitmapTarget(item, callback));
    }

    public static void loadScanBitmap(Context context, ScanItem item, BitmapCallback callback, int widthDp, int heightDp) {
        // Converts dp to pixels with the display density, and the int cast truncates: 100 dp at
        // density 2.75 gives 275, and 33 dp at 1.5 gives 49.5, cut to 49. The height below is
        // converted the same way.
        int widthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                widthDp,
                context
                        .getResources()
                        .getDisplayMetrics()
        );
        int heightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightDp,
                context
                        .getResources()
                        .getDisplayMetrics()
        );
        // Same load as the three-argument overload, except that BitmapTarget also receives the
        // pixel size.
        Glide.with(context).asBitmap()
                .load(Uri.parse(item.source))
                .into(new BitmapTarget(item,
                widthPixels,
                heightPixels,
                callback
        ));
    }

    /**
     * Reads the four bytes at byte offset 60 of file as one int. A file too short to hold them, or
     * any I/O failure, throws IOException, and the channel is closed on both the normal and the
     * failing path.
     */
    public static int readDatabaseVersion(File file) throws IOException {
        FileChannel channel = null;
        int value;
        try {
            ByteBuffer buffer = ByteBuffer.allocate(4);
            channel = new FileInputStream(file).getChannel();
            // Tries for a shared lock on just those four bytes. The returned FileLock is not
            // stored, and closing the channel releases any lock that was obtained.
            channel.tryLock(60L, 4L, true);
            channel.position(60L);
            // read returns -1 at end of file and fewer than 4 for a file shorter than 64 bytes;
            // either case throws.
            if (channel.read(buffer) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            ((Buffer) buffer).rewind();
            // ByteBuffer reads big-endian by default, so bytes 00 00 01 02 give 258.
            value = buffer.getInt();
        } catch (Throwable ex) {
            if (channel != null) {
                channel.close();
            }
            throw ex;
        }
        channel.close();
        return value;
    }

    /**
     * API 29 and up call ThemeCompatApi29.rebase. On 23 to 28 the hidden Theme.rebase is found by
     * reflection and invoked, and below 23 nothing happens.
     */
    public static void rebaseTheme(Resources.Theme theme) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ThemeCompatApi29.rebase(theme);
        } else if (sdk >= Build.VERSION_CODES.M) {
            // rebaseMethodFetched is set even if rebase is missing: a failed lookup is not retried.
            synchronized (ThemeCompatApi23.rebaseMethodFetchLock) {
                if (!ThemeCompatApi23.rebaseMethodFetched) {
                    try {
                        (ThemeCompatApi23.rebaseMethod = Resources.Theme.class.getDeclaredMethod("rebase")).setAccessible(true);
                    } catch (NoSuchMethodException ex) {
                        Log.i("ResourcesCompat", "Failed to retrieve rebase() method", ex);
                    }
                    ThemeCompatApi23.rebaseMethodFetched = true;
                }
                // Read inside the same lock, so the fetch above and this invoke never interleave
                // with another thread's.
                Method rebase = ThemeCompatApi23.rebaseMethod;
                if (rebase != null) {
                    try {
                        rebase.invoke(theme);
                    } catch (IllegalAccessException | InvocationTargetException ex) {
                        Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", ex);
                        // Clearing the method after one failed invoke, while rebaseMethodFetched
                        // stays true, makes later calls on API 23 to 28 skip the invoke entirely.
                        ThemeCompatApi23.rebaseMethod = null;
                    }
                }
            }
        }
    }

    /**
     * A rotation of 0 returns the same Bitmap object. Any other value builds a new bitmap sized to
     * the bounding box of the rotated image, so 90 turns 400x300 into 300x400. The last argument
     * turns on filtering.
     */
    public static Bitmap rotateBitmap(Bitmap originalBitmap, int rotation) {
        if (rotation != 0) {
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate((float) rotation);
            return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                    originalBitmap.getHeight(), rotationMatrix, true);
        }
        return originalBitmap;
    }

    /**
     * Rewrites untilt's coordinates for rotation 90, 180 or 270, where width and height are the
     * frame's size before the turn. With width 100, height 50 and untilt (10, 5, 30, 15): 90 gives
     * (5, 70, 15, 90), 180 gives (70, 35, 90, 45) and 270 gives (35, 10, 45, 30). The 90 and 270
     * results swap the rect's width and height.
     */
    public static Rect rotateRect(Rect untilt, int width, int height, int rotation) {
        switch (rotation) {
            case 90:
                return new Rect(untilt.top, width - untilt.right, untilt.height() + untilt.top, width - untilt.left);
            case 180:
                return new Rect(width - untilt.right, height - untilt.bottom, width - untilt.left, height - untilt.top);
            case 270:
                return new Rect(height - untilt.bottom, untilt.left, height - untilt.top, untilt.width() + untilt.left);
            // Any other rotation, including 0, negatives or 360, returns a new copy of untilt, not
            // the same object.
            default:
                return new Rect(untilt.left, untilt.top, untilt.right, untilt.bottom);
        }
    }

    /**
     * Each edge is rounded on its own, so width and height can be one off from the scaled size:
     * (1, 1, 4, 4) at 0.5 becomes (1, 1, 2, 2), width 1 instead of 1.5.
     */
    public static Rect scaleRect(Rect in, float widthRatio, float heightRatio) {
        int left = Math.round(in.left * widthRatio);
        int top = Math.round(in.top * heightRatio);
        int right = Math.round(in.right * widthRatio);
        int bottom = Math.round(in.bottom * heightRatio);
        return new Rect(left, top, right, bottom);
    }

    /**
     * Builds and shows a GuideView on anchorView with its title and text taken from string
     * resources. copyButton, scanButton and backgroundView are only passed to the
     * GuideAndSignInHandler that becomes guideListener, so what they are used for is up to that
     * handler.
     */
    public static void showCopyGuide(
            Activity activity,
            View anchorView
            , View copyButton,
            View scanButton, View backgroundView
    ) {

        final String title = activity.getString(R.string.copy_text_);
        final String content = activity.getString(R.string.copy_image_text_);
        final ui.GuideAndSignInHandler guideListener = new ui.GuideAndSignInHandler(
                activity, copyButton, scanButton, backgroundView
        );

        final GuideView guideView = new GuideView(activity, anchorView);

        guideView.gravity = 1;
        guideView.dismissType = 2;
        guideView.pointerType = 1;

        guideView.setTitle(title);

        if (content != null)
            guideView.setContentText(content);

        guideView.setTitleTextSize(17);
        guideView.setContentTextSize(13);
        guideView.guideListener = guideListener;

        guideView.show();
    }

    /**
     * Returns true only when signature, Base64-decoded, is a valid SHA1withRSA signature over
     * signedData for the RSA public key embedded below. A null or empty signedData or signature,
     * or a signature that is not valid Base64, gives false. An InvalidKeyException or
     * SignatureException is recorded to Crashlytics and also gives false. A missing algorithm
     * becomes a RuntimeException and a malformed key an IOException.
     */
    public static boolean P(String signedData, String signature) throws IOException {
        boolean empty = TextUtils.isEmpty(signedData);
        boolean verified = false;
        if (!empty) {
            String licenseKey = BillingConfig.licenseKey;
            if (!TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAof8yvpmkAAqprgTu9qoIiDK8wg4xO6/k7Ln1iJwyvs3cfrAzx14+deI2/u4BlnbgtPmbFsWsObO06WN+lWjuyv1782m0aOB2/JpnZxE5meAeQMQACU7q88c9CD4cSJ0U1MUrBgKb0keXXRxVQy0mv07kBUruLkK7N0irppqNmVH36vHpuUq59ya/T6+CrkP9S1CsfA+MiuIUwiX2pMCfmCPvqf/ULDd9vvVikHOPTYqRaLFrRpgMK0Hevxz0Ow7blqzDlo4Pq2aRYrf2pJHHS1ctkCFXTzR06HjYxhPfEeh/FdbNHAknkAxX01VXuB60U8mkAPwMMvM29AZ3pz241wIDAQAB")
                    && !TextUtils.isEmpty(signature)) {
                PublicKey key;
                try {
                    byte[] decodedKey = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAof8yvpmkAAqprgTu9qoIiDK8wg4xO6/k7Ln1iJwyvs3cfrAzx14+deI2/u4BlnbgtPmbFsWsObO06WN+lWjuyv1782m0aOB2/JpnZxE5meAeQMQACU7q88c9CD4cSJ0U1MUrBgKb0keXXRxVQy0mv07kBUruLkK7N0irppqNmVH36vHpuUq59ya/T6+CrkP9S1CsfA+MiuIUwiX2pMCfmCPvqf/ULDd9vvVikHOPTYqRaLFrRpgMK0Hevxz0Ow7blqzDlo4Pq2aRYrf2pJHHS1ctkCFXTzR06HjYxhPfEeh/FdbNHAknkAxX01VXuB60U8mkAPwMMvM29AZ3pz241wIDAQAB",
                            0);
                    // The decoded bytes are read as an X.509 public key structure, and the key is
                    // rebuilt on every call.
                    key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
                } catch (NoSuchAlgorithmException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    throw new RuntimeException(ex);
                } catch (InvalidKeySpecException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    throw new IOException("Invalid key specification: " + ex);
                }
                byte[] signatureBytes;
                try {
                    // Flag 0 is Base64.DEFAULT. Android's decoder throws IllegalArgumentException
                    // on bad input, which turns into a false result here.
                    signatureBytes = Base64.decode(signature, 0);
                } catch (IllegalArgumentException ex) {
                    return verified;
                }
                try {
                    Signature instance = Signature.getInstance("SHA1withRSA");
                    instance.initVerify(key);
                    // signedData is hashed as getBytes gives it, in the default charset, which on
                    // Android is UTF-8.
                    instance.update(signedData.getBytes());
                    verified = instance.verify(signatureBytes);
                } catch (NoSuchAlgorithmException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    throw new RuntimeException(ex);
                } catch (InvalidKeyException | SignatureException ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
                return verified;
            }
        }
        return false;
    }

    // Adds the solver constraints for every chain of the container in the given orientation.
    public static void applyChainConstraints(u.f_2 container, s.d_2 system, ArrayList chainList, int orientation) {
        int offset;
        int chainsSize;
        u.b_2[] chainsArray;
        // Orientation 0 takes y0 chains from B0 with anchor offset 0; any other value takes z0
        // chains from A0 with offset 2. Throughout, P[offset] is used as a widget's begin anchor
        // and P[offset + 1] as its end anchor.
        if (orientation == 0) {
            chainsSize = container.y0;
            chainsArray = container.B0;
            offset = 0;
        } else {
            chainsSize = container.z0;
            chainsArray = container.A0;
            offset = 2;
        }
        for (int i = 0; i < chainsSize; i++) {
            u.b_2 chain = chainsArray[i];
            boolean defined = chain.q;
            u.e_2 first = chain.a;
            s.i_2 chainEndTarget = null;
            // This first walk runs only while chain.q is false. q is set right after, so the
            // counters i, j and k, the h list and the b, c, d, e, f and g widgets are computed
            // once and reused by later calls. The walk indexes anchors by chain.l, not by the
            // orientation argument.
            if (!defined) {
                int position = chain.l;
                int visible_position = position * 2;
                u.e_2 widget = first;
                u.e_2 previous = widget;
                boolean done = false;
                while (!done) {
                    // i counts every widget walked, including those whose f0 is 8, whereas j below
                    // counts only qualifying widgets whose f0 is not 8.
                    chain.i++;
                    // The l0 and k0 slots for this position are cleared before relinking, so a
                    // link from an earlier walk does not survive once the widget is no longer
                    // followed by another.
                    widget.l0[position] = null;
                    widget.k0[position] = null;
                    int visibility = widget.f0;
                    u.d_2[] anchors = widget.P;
                    if (visibility != 8) {
                        widget.h(position);
                        anchors[visible_position].d();
                        int endIndex = visible_position + 1;
                        anchors[endIndex].d();
                        anchors[visible_position].d();
                        anchors[endIndex].d();
                        // b ends up as the first widget whose f0 is not 8 and d as the last such
                        // widget; both stay null when every widget has f0 8.
                        if (chain.b == null) {
                            chain.b = widget;
                        }
                        chain.d = widget;
                        int behaviour = widget.o0[position];
                        // Only widgets with o0 value 3 and t value 0, 2 or 3 are counted in j, and
                        // only positive weights add to k: weights 2, -1 and 3 give j 3 and k 5.
                        if (behaviour == 3) {
                            int matchDefault = widget.t[position];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.j++;
                                float weight = widget.j0[position];
                                if (weight > 0.0F) {
                                    chain.k += weight;
                                }
                                // t values 0 and 3, but not 2, also put the widget into h and set
                                // n for a negative weight or o for a weight of zero or more. In
                                // the example above, -1 sets n while 2 and 3 set o, so p below
                                // becomes true.
                                if (widget.f0 != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    if (chain.h == null) {
                                        chain.h = new ArrayList<>();
                                    }
                                    chain.h.add(widget);
                                }
                                // f is the first counted widget and g the latest one; each counted
                                // widget's k0 slot points to the next counted widget, forming a
                                // forward list over them.
                                if (chain.f == null) {
                                    chain.f = widget;
                                }
                                u.e_2 lastMatch = chain.g;
                                if (lastMatch != null) {
                                    lastMatch.k0[position] = widget;
                                }
                                chain.g = widget;
                            }
                        }
                    }
                    // l0 links each walked widget to the next one, whatever its f0; later loops
                    // follow these links and skip widgets with f0 8 themselves.
                    if (previous != widget) {
                        previous.l0[position] = widget;
                    }
                    // The next widget is the owner of this widget's end-anchor target, accepted
                    // only when its begin anchor targets back into this widget. A one-way link
                    // ends the walk, so the chain is the run of widgets linked in both directions.
                    u.d_2 endTarget = anchors[visible_position + 1].f;
                    u.e_2 next;
                    if (endTarget != null) {
                        next = endTarget.d;
                        u.d_2 nextStartTarget = next.P[visible_position].f;
                        if (nextStartTarget == null || nextStartTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // On the last widget, next is set to the widget itself, so after the loop
                    // widget holds the final widget walked, which becomes c.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                u.e_2 firstVisible = chain.b;
                if (firstVisible != null) {
                    firstVisible.P[visible_position].d();
                }
                u.e_2 lastVisible = chain.d;
                if (lastVisible != null) {
                    lastVisible.P[visible_position + 1].d();
                }
                chain.c = widget;
                // e is the last widget when position is 0 and chain.m is set, otherwise the first.
                // Its h0 or i0 selects the style below, and its c0 or d0 supplies the packed bias.
                if (position == 0 && chain.m) {
                    chain.e = widget;
                } else {
                    chain.e = first;
                }
                // p is true only when h held both a negative weight and a zero or positive one.
                chain.p = chain.o && chain.n;
            }
            // q is set even when the test below skips this chain. With a non-null chainList,
            // constraints are added only for chains whose first widget it contains.
            chain.q = true;
            if (chainList == null || chainList.contains(first)) {
                u.e_2 last = chain.c;
                u.e_2 firstVisible = chain.b;
                u.e_2 lastVisible = chain.d;
                u.e_2 head = chain.e;
                float totalWeight = chain.k;
                boolean isWrapContent = container.o0[orientation] == 2;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // h0 or i0 values 0, 1 and 2 set the three style flags; any other value leaves all
                // three false, so none of the style branches below adds constraints for this
                // chain.
                if (orientation == 0) {
                    isChainSpread = head.h0 == 0;
                    isChainSpreadInside = head.h0 == 1;
                    isChainPacked = head.h0 == 2;
                } else {
                    isChainSpread = head.i0 == 0;
                    isChainSpreadInside = head.i0 == 1;
                    isChainPacked = head.i0 == 2;
                }
                u.e_2 widget = first;
                boolean done = false;
                u.d_2[] containerAnchors = container.P;
                // A second walk from the first widget uses the orientation's offset and the same
                // two-way link rule. Strength starts at 1 in a packed chain and 4 otherwise. It
                // becomes 8 for packed widgets other than first and firstVisible. It becomes 5 for
                // a widget with o0 3 and t 0 outside packed chains whose begin anchor has a
                // target.
                while (!done) {
                    u.d_2 begin = widget.P[offset];
                    int strength = isChainPacked ? 1 : 4;
                    int beginMargin = begin.d();
                    int[] behaviours = widget.o0;
                    boolean isSpreadOnly = behaviours[orientation] == 3 && widget.t[orientation] == 0;
                    u.d_2 beginTarget = begin.f;
                    // For widgets after the first, the margin adds the target anchor's d() to the
                    // widget's own.
                    if (beginTarget != null && widget != first) {
                        beginMargin = beginTarget.d() + beginMargin;
                    }
                    if (isChainPacked && widget != first && widget != firstVisible) {
                        strength = 8;
                    }
                    if (beginTarget != null) {
                        if (widget == firstVisible) {
                            system.f(begin.i, beginTarget.i, beginMargin, 6);
                        } else {
                            system.f(begin.i, beginTarget.i, beginMargin, 8);
                        }
                        if (isSpreadOnly && !isChainPacked) {
                            strength = 5;
                        }
                        // Only firstVisible in a packed chain with R[orientation] set drops to 5;
                        // each other widget keeps the strength worked out above.
                        int lowerStrength = widget == firstVisible && isChainPacked && widget.R[orientation] ? 5 : strength;
                        system.e(begin.i, begin.f.i, beginMargin, lowerStrength);
                    }
                    u.d_2[] anchors = widget.P;
                    // With the container's o0 value 2 for this orientation, each widget whose f0
                    // is not 8 and whose o0 is 3 gets an f call between its end and begin anchors.
                    // Each walked widget also gets one tying its begin anchor to the container's,
                    // and after the walk the container's end gets one against last's end anchor.
                    if (isWrapContent) {
                        if (widget.f0 != 8 && behaviours[orientation] == 3) {
                            system.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                        }
                        system.f(anchors[offset].i, containerAnchors[offset].i, 0, 8);
                    }
                    u.d_2 endTarget = anchors[offset + 1].f;
                    u.e_2 next;
                    if (endTarget != null) {
                        next = endTarget.d;
                        u.d_2 nextStartTarget = next.P[offset].f;
                        if (nextStartTarget == null || nextStartTarget.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The closing calls on lastVisible's end anchor are made only when the last walked
                // widget's end anchor has a target, and their margin is negated. An extra e call
                // is made when that target belongs to the container: strength 5 for an o0 3, t 0
                // widget outside packed chains, and 4 in a packed chain.
                if (lastVisible != null) {
                    u.d_2[] lastAnchors = last.P;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].f != null) {
                        u.d_2 end = lastVisible.P[endIndex];
                        boolean isSpreadOnly = lastVisible.o0[orientation] == 3 && lastVisible.t[orientation] == 0;
                        if (isSpreadOnly && !isChainPacked && end.f.d == container) {
                            system.e(end.i, end.f.i, -end.d(), 5);
                        } else if (isChainPacked) {
                            if (end.f.d == container) {
                                system.e(end.i, end.f.i, -end.d(), 4);
                            }
                        }
                        system.g(end.i, last.P[endIndex].f.i, -end.d(), 6);
                    }
                }
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    s.i_2 containerEnd = containerAnchors[endIndex].i;
                    u.d_2 end = last.P[endIndex];
                    system.f(containerEnd, end.i, end.d(), 8);
                }
                // Weight rows link consecutive entries of h, so fewer than two entries add none.
                ArrayList weighted = chain.h;
                if (weighted != null) {
                    int count = weighted.size();
                    if (count > 1) {
                        // With negative weights but no mixture, that is n without p, the total
                        // becomes j and each negative weight counts as 1. Three widgets of weight
                        // -1 thus get total 3 and weight 1 each.
                        if (chain.n && !chain.p) {
                            totalWeight = chain.j;
                        }
                        u.e_2 lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int j = 0; j < count; j++) {
                            u.e_2 match = (u.e_2) weighted.get(j);
                            float currentWeight = match.j0[orientation];
                            u.d_2[] matchAnchors = match.P;
                            if (currentWeight < 0.0F) {
                                // In a mixed chain a negative weight gets a single e call at
                                // strength 4, is left out of the ratio rows and does not become
                                // lastMatch.
                                if (chain.p) {
                                    system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }
                            // A zero weight gets an e call at strength 8 and is not made lastMatch
                            // either, so the next row pairs the widgets on either side of it.
                            if (currentWeight == 0.0F) {
                                system.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            } else {
                                if (lastMatch != null) {
                                    u.d_2[] lastAnchors = lastMatch.P;
                                    s.i_2 begin = lastAnchors[offset].i;
                                    int endIndex = offset + 1;
                                    s.i_2 end = lastAnchors[endIndex].i;
                                    s.i_2 nextBegin = matchAnchors[offset].i;
                                    s.i_2 nextEnd = matchAnchors[endIndex].i;
                                    // Each row starts at constant b 0 and takes coefficients
                                    // through d.a: 1 on the previous widget's begin, -1 on its
                                    // end, then the ratio on the current end and its negative on
                                    // the current begin.
                                    s.c_2 row = system.l();
                                    row.b = 0.0F;
                                    if (totalWeight != 0.0F && lastWeight != currentWeight) {
                                        if (lastWeight == 0.0F) {
                                            row.d.a(begin, 1.0F);
                                            row.d.a(end, -1.0F);
                                        } else if (currentWeight == 0.0F) {
                                            row.d.a(nextBegin, 1.0F);
                                            row.d.a(nextEnd, -1.0F);
                                        } else {
                                            // With a non-zero total the ratio reduces to
                                            // lastWeight / currentWeight: weights 2 then 1 give
                                            // ratio 2 and coefficients 1, -1, 2, -2.
                                            float ratio = lastWeight / totalWeight / (currentWeight / totalWeight);
                                            row.d.a(begin, 1.0F);
                                            row.d.a(end, -1.0F);
                                            row.d.a(nextEnd, ratio);
                                            row.d.a(nextBegin, -ratio);
                                        }
                                    } else {
                                        // A zero total or two equal weights give coefficients 1,
                                        // -1, 1, -1, the same as ratio 1.
                                        row.d.a(begin, 1.0F);
                                        row.d.a(end, -1.0F);
                                        row.d.a(nextEnd, 1.0F);
                                        row.d.a(nextBegin, -1.0F);
                                    }
                                    system.c(row);
                                }
                                lastWeight = currentWeight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // A packed chain, or one with a single widget whose f0 is not 8, gets one b call
                // at strength 7, made only when both first's begin anchor and last's end anchor
                // have targets. It spans from firstVisible's begin to lastVisible's end, with
                // head's c0 as bias for orientation 0 and d0 otherwise. This test comes first, so
                // a spread chain with one such widget also ends up here.
                if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                    u.d_2 begin = first.P[offset];
                    u.d_2[] lastAnchors = last.P;
                    int endIndex = offset + 1;
                    u.d_2 end = lastAnchors[endIndex];
                    s.i_2 beginTarget = begin.f != null ? begin.f.i : null;
                    s.i_2 endTarget = end.f != null ? end.f.i : null;
                    u.d_2 visibleBegin = firstVisible.P[offset];
                    if (lastVisible != null) {
                        end = lastVisible.P[endIndex];
                    }
                    if (beginTarget != null && endTarget != null) {
                        float bias = orientation == 0 ? head.c0 : head.d0;
                        int beginMargin = visibleBegin.d();
                        int endMargin = end.d();
                        system.b(visibleBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisible != null) {
                    // Each widget whose f0 is not 8 is tied by a b call at bias 0.5 between the
                    // previous such widget's end and the next one's begin. firstVisible starts
                    // from first's begin target with only its own begin margin, and lastVisible
                    // ends at last's end target with only its own end margin.
                    int matchCount = chain.j;
                    // applyFixedEquality holds only when every walked widget was counted in j.
                    // Three widgets with o0 3 and t 0 give i 3 and j 3, hence strength 8; one
                    // widget of another kind, or any widget with f0 8, makes j smaller than i and
                    // the strength 5.
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    u.e_2 previousVisible = firstVisible;
                    u.e_2 next;
                    for (u.e_2 current = previousVisible; current != null; current = next) {
                        // skip widgets that are gone
                        for (next = current.l0[orientation]; next != null && next.f0 == 8; next = next.l0[orientation]) {
                        }
                        if (next != null || current == lastVisible) {
                            u.d_2[] currentAnchors = current.P;
                            u.d_2 beginAnchor = currentAnchors[offset];
                            s.i_2 begin = beginAnchor.i;
                            s.i_2 beginTarget = beginAnchor.f != null ? beginAnchor.f.i : null;
                            if (previousVisible != current) {
                                beginTarget = previousVisible.P[offset + 1].i;
                            } else if (current == firstVisible) {
                                u.d_2 firstTarget = first.P[offset].f;
                                beginTarget = firstTarget != null ? firstTarget.i : null;
                            }
                            int beginMargin = beginAnchor.d();
                            int endIndex = offset + 1;
                            int endMargin = currentAnchors[endIndex].d();
                            u.d_2 nextAnchor;
                            s.i_2 endTarget;
                            if (next != null) {
                                nextAnchor = next.P[offset];
                                endTarget = nextAnchor.i;
                            } else {
                                nextAnchor = last.P[endIndex].f;
                                endTarget = nextAnchor != null ? nextAnchor.i : null;
                            }
                            s.i_2 end = currentAnchors[endIndex].i;
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.d() + endMargin;
                            }
                            // Margins add both sides of each gap: the previous widget's end margin
                            // plus this begin margin, and this end margin plus the next widget's
                            // begin margin.
                            int margin = previousVisible.P[endIndex].d() + beginMargin;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                if (current == firstVisible) {
                                    margin = firstVisible.P[offset].d();
                                }
                                if (current == lastVisible) {
                                    endMargin = lastVisible.P[endIndex].d();
                                }
                                system.b(begin, beginTarget, margin, 0.5F, endTarget, end, endMargin, applyFixedEquality ? 8 : 5);
                            }
                        }
                        if (current.f0 != 8) {
                            previousVisible = current;
                        }
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    // Only widgets strictly between firstVisible and lastVisible get b calls in
                    // this loop, at strength 8 under the same test as above or 4 otherwise. When
                    // the next one is lastVisible, the end side switches to lastVisible's begin
                    // anchor.
                    int matchCount = chain.j;
                    boolean applyFixedEquality = matchCount > 0 && chain.i == matchCount;
                    u.e_2 current = firstVisible;
                    u.e_2 previousVisible = current;
                    u.e_2 next;
                    for (; current != null; current = next) {
                        // skip widgets that are gone
                        for (next = current.l0[orientation]; next != null && next.f0 == 8; next = next.l0[orientation]) {
                        }
                        if (current != firstVisible && current != lastVisible && next != null) {
                            if (next == lastVisible) {
                                next = null;
                            }
                            u.d_2[] currentAnchors = current.P;
                            u.d_2 beginAnchor = currentAnchors[offset];
                            s.i_2 begin = beginAnchor.i;
                            u.d_2[] previousAnchors = previousVisible.P;
                            int endIndex = offset + 1;
                            s.i_2 beginTarget = previousAnchors[endIndex].i;
                            int beginMargin = beginAnchor.d();
                            int endMargin = currentAnchors[endIndex].d();
                            u.d_2 nextAnchor;
                            s.i_2 endTarget;
                            s.i_2 end;
                            if (next != null) {
                                nextAnchor = next.P[offset];
                                endTarget = nextAnchor.i;
                                end = nextAnchor.f != null ? nextAnchor.f.i : null;
                            } else {
                                nextAnchor = lastVisible.P[offset];
                                endTarget = nextAnchor != null ? nextAnchor.i : null;
                                end = currentAnchors[endIndex].i;
                            }
                            int totalEndMargin = nextAnchor != null ? nextAnchor.d() + endMargin : endMargin;
                            int margin = previousVisible.P[endIndex].d() + beginMargin;
                            int strength = applyFixedEquality ? 8 : 4;
                            if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                system.b(begin, beginTarget, margin, 0.5F, endTarget, end, totalEndMargin, strength);
                            }
                        }
                        if (current.f0 != 8) {
                            previousVisible = current;
                        }
                    }
                    // The outer widgets are handled separately. When firstVisible and lastVisible
                    // differ, firstVisible's begin and lastVisible's end each get an e call at
                    // strength 5, with the end margin negated. When they are the same widget, a
                    // single b call at bias 0.5 is made if both outer targets exist.
                    u.d_2 begin = firstVisible.P[offset];
                    u.d_2 beginTarget = first.P[offset].f;
                    u.d_2[] lastVisibleAnchors = lastVisible.P;
                    int endIndex = offset + 1;
                    u.d_2 end = lastVisibleAnchors[endIndex];
                    u.d_2 endTarget = last.P[endIndex].f;
                    if (beginTarget != null) {
                        if (firstVisible != lastVisible) {
                            system.e(begin.i, beginTarget.i, begin.d(), 5);
                        } else if (endTarget != null) {
                            system.b(begin.i, beginTarget.i, begin.d(), 0.5F, end.i, endTarget.i, end.d(), 5);
                        }
                    }
                    if (endTarget != null && firstVisible != lastVisible) {
                        system.e(end.i, endTarget.i, -end.d(), 5);
                    }
                }
                // Spread and spread-inside chains whose firstVisible and lastVisible differ also
                // get a b call at bias 0.5 from firstVisible's begin target to chainEndTarget.
                // That target is last's end target when the final walked widget is not
                // lastVisible, and lastVisible's end target otherwise. chainEndTarget is declared
                // afresh for each chain.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    u.d_2[] firstVisibleAnchors = firstVisible.P;
                    u.d_2 begin = firstVisibleAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    int endIndex = offset + 1;
                    u.d_2 end = lastVisible.P[endIndex];
                    s.i_2 beginTarget = begin.f != null ? begin.f.i : null;
                    s.i_2 lastVisibleEndTarget = end.f != null ? end.f.i : null;
                    if (last != lastVisible) {
                        u.d_2 lastEndTarget = last.P[endIndex].f;
                        if (lastEndTarget != null) {
                            chainEndTarget = lastEndTarget.i;
                        }
                    } else {
                        chainEndTarget = lastVisibleEndTarget;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstVisibleAnchors[endIndex];
                    }
                    if (beginTarget != null && chainEndTarget != null) {
                        int beginMargin = begin.d();
                        int endMargin = lastVisible.P[endIndex].d();
                        system.b(begin.i, beginTarget, beginMargin, 0.5F, chainEndTarget, end.i, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Returns "\n" when the second box starts more than 6 dp below the first box's bottom, and ""
     * otherwise. The pixel gap is divided by density and truncated: at density 3, 21 px is 7 dp
     * and gives "\n", while 20 px is 6.67, cut to 6, and gives "". Overlapping boxes give a
     * negative gap and "". Both values are logged on every call.
     */
    public static String gapLineBreak(Rect firstBox, Rect secondBox, Context context) {
        int gapPx = secondBox.top - firstBox.bottom;
        int gapDp = (int) (gapPx / context.getResources().getDisplayMetrics().density);

        StringBuilder nl = new StringBuilder();
        if (gapDp > 6) nl.append("\n");
        Log.d("blockSpace__p", "true: " + gapPx);
        Log.d("blockSpace__o", "true: " + gapDp);
        return nl.toString();
    }

    /**
     * Sends input to the callable function fixErrors unless remote config or user settings turn it
     * off. In that case the listener gets onResult(null) at once, on the calling thread, and
     * callback.listener must then be a ResultCallback. On the request path the result passes
     * through ResultContinuation(1), and separate CorrectionCallback instances around callback
     * receive the failure and the success.
     */
    public static void requestSmartCorrection(String input, CallbackHolder callback) {
        // skip the request when the magic tool or title generation is turned off
        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("generate_title_configurable")) {
            // When the remote flag generate_title_configurable is on, the user's GENERATE_TITLE
            // preference decides, defaulting to the enable_magic_tool value, and
            // AppPrefs.isAutoTitleAllowed must also be true. When that flag is off,
            // enable_magic_tool alone decides.
            boolean generateTitle = AppPrefs.preferences.getBoolean(
                    "GENERATE_TITLE",
                    FirebaseRemoteConfig.getInstance().getBoolean("enable_magic_tool")
            );

            if (!generateTitle || !AppPrefs.isAutoTitleAllowed()) {
                ((ResultCallback) callback.listener).onResult(null);
                return;
            }
        } else {
            if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("enable_magic_tool")) {
                ((ResultCallback) callback.listener).onResult(null);
                return;

            }
        }
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        new HttpsCallableReference(
                functions,
                "fixErrors",
                new HttpsCallOptions()
        ).call(input)
        .continueWith(new ResultContinuation(1))
        .addOnFailureListener(new CorrectionCallback(callback))
        .addOnSuccessListener(new CorrectionCallback(callback));
    }

    /**
     * On API 28 and up this returns false. Below that, it returns true when root's
     * UnhandledKeyEventManager has a receiver stored for this event's key code. It returns false
     * when no receiver is stored or when this same event object has already been seen.
     */
    public static boolean preDispatchUnhandledKey(View root, KeyEvent evt) {
        WeakHashMap activeViews = UnhandledKeyDispatch.a;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ArrayList capturedKeyListeners = UnhandledKeyEventManager.d;
            // The manager lives in root's view tags and is created on first use, so its state
            // carries over between events for the same root.
            UnhandledKeyEventManager unhandledKeyEventManager = (UnhandledKeyEventManager) root.getTag(com.appsflyer.R.id.tag_unhandled_key_event_manager);
            if (unhandledKeyEventManager == null) {
                unhandledKeyEventManager = new UnhandledKeyEventManager();
                root.setTag(com.appsflyer.R.id.tag_unhandled_key_event_manager, unhandledKeyEventManager);
            }
            Reference lastEvent = unhandledKeyEventManager.c;
            // The last event is held weakly and compared by identity, so a second call with the
            // same KeyEvent object returns false without touching pressedKeys.
            if (lastEvent == null || lastEvent.get() != evt) {
                unhandledKeyEventManager.c = new WeakReference<>(evt);
                if (unhandledKeyEventManager.b == null) {
                    unhandledKeyEventManager.b = new SparseArray<>();
                }
                SparseArray pressedKeys = unhandledKeyEventManager.b;
                int action = evt.getAction();
                int index;
                Reference currentReceiver;
                // An ACTION_UP whose key code is stored takes that receiver and removes the entry.
                // Other events only look the key code up and leave the array unchanged.
                if (action == KeyEvent.ACTION_UP && (index = pressedKeys.indexOfKey(evt.getKeyCode())) >= 0) {
                    currentReceiver = (WeakReference) pressedKeys.valueAt(index);
                    pressedKeys.removeAt(index);
                } else {
                    currentReceiver = null;
                }
                if (currentReceiver == null) {
                    currentReceiver = (WeakReference) pressedKeys.get(evt.getKeyCode());
                }
                // true is returned even when the weakly held view is gone. The manager's b runs
                // only for a view that still exists and is attached to a window.
                if (currentReceiver != null) {
                    View target = (View) currentReceiver.get();
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        UnhandledKeyEventManager.b(target);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false for a null component. On API 28 and up the event goes straight to the component.
     * Below that, an Activity or Dialog callback gets the framework's dispatch order replayed; any
     * other callback tries root and then the component.
     */
    public static boolean dispatchKeyEvent(KeyEventDispatcher.Component component, View root, Window.Callback callback, KeyEvent event) {
        boolean menuHandled = false;
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return component.superDispatchKeyEvent(event);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Steps run in this order: onUserInteraction, the menu key to the action bar, the
            // window's view hierarchy, UnhandledKeyDispatch.c on the decor view, and finally
            // KeyEvent.dispatch to the activity's own key callbacks. The first step that returns
            // true ends dispatch.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // The menu key is offered to the action bar first.
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    // The flag is set even when onMenuKeyEvent is missing, so the lookup runs at
                    // most once per process. It uses the class of the first action bar seen.
                    if (!menuKeyLookupDone) {
                        try {
                            actionBarOnMenuKeyEvent = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException ignored) {
                        }
                        menuKeyLookupDone = true;
                    }
                    Method onMenuKeyEvent = actionBarOnMenuKeyEvent;
                    if (onMenuKeyEvent != null) {
                        try {
                            Object result = onMenuKeyEvent.invoke(actionBar, event);
                            // A null result, or a reflection failure caught below, leaves
                            // menuHandled false, and the event continues to the window.
                            if (result != null) {
                                menuHandled = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                        }
                    }
                    if (menuHandled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (UnhandledKeyDispatch.c(decorView, event)) {
                return true;
            }
            // The decor view's dispatcher state lets KeyEvent.dispatch pair downs with ups and
            // track long presses; without a decor view, null is passed.
            return event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The private mOnKeyListener field is looked up once the same way. A
            // dialog's key listener gets the first chance at the event.
            if (!keyListenerLookupDone) {
                try {
                    (dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                keyListenerLookupDone = true;
            }
            Field onKeyListenerField = dialogKeyListenerField;
            DialogInterface.OnKeyListener listener;
            // A missing field or a failed read leaves listener null, and the event goes straight
            // to the window.
            if (onKeyListenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) onKeyListenerField.get(dialog);
                } catch (IllegalAccessException ex) {
                    listener = null;
                }
            } else {
                listener = null;
            }
            if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (UnhandledKeyDispatch.c(decorView, event)) {
                return true;
            }
            return event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
        }
        // && binds tighter than ||: with a null root, or when UnhandledKeyDispatch.c is false, the
        // component decides.
        return root != null && UnhandledKeyDispatch.c(root, event) || component.superDispatchKeyEvent(event);
    }

    /**
     * When auth.currentUser holds a user, listener is called synchronously. Otherwise a Task is
     * built, and both its success and failure go to AnonymousSignInCallback instances.
     */
    public static void signInAnonymously(AuthCallback listener) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().currentUser;
        if (currentUser != null) {
            // The log reads the uid through a cast to DefaultFirebaseUser; any other FirebaseUser
            // type throws ClassCastException here, before listener runs.
            Log.d("HTTAuth", "already authenticated " + ((DefaultFirebaseUser) currentUser).userInfo.uid);
            listener.onAuthenticated(currentUser);
        } else {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser user = auth.currentUser;
            Task task;
            // auth.currentUser is read again here. An anonymous user found now is wrapped, with
            // newUser cleared, in an already completed Task.
            if (user != null && user.isAnonymous()) {
                DefaultFirebaseUser existingUser = (DefaultFirebaseUser) auth.currentUser;
                existingUser.newUser = false;
                task = Tasks.forResult(new DefaultAuthResult(existingUser));
            } else {
                SignInResultCallback resultCallback = new SignInResultCallback(auth);
                String tenantId = auth.tenantId;
                task = auth.backend.signInAnonymously(auth.app, resultCallback, tenantId);
            }
            // Listeners added to a Task that is already complete, such as the Tasks.forResult one,
            // still run, through the main thread. Only the signed-in branch above calls listener
            // directly inside this method.
            task.addOnSuccessListener(new AnonymousSignInCallback(listener))
                    .addOnFailureListener(new AnonymousSignInCallback(listener));
        }
    }

    /**
     * Takes vertex 0 as the top-left corner and vertex 2 as the bottom-right: vertices (10, 20),
     * (110, 20), (110, 60), (10, 60) give Rect(10, 20, 110, 60). Vertices 1 and 3 are fetched as
     * well, so Gson throws IndexOutOfBoundsException for fewer than four vertices. A missing key
     * makes get return null, which leads to a NullPointerException.
     */
    public static Rect boundingRect(JsonElement page) {
        JsonArray vertices = page.getAsJsonObject().get("boundingBox").getAsJsonObject().get("vertices").getAsJsonArray();
        JsonElement first = vertices.get(0);
        JsonElement last = vertices.get(2);
        vertices.get(1);
        vertices.get(3);
        int left = first.getAsJsonObject().get("x").getAsInt();
        int top = first.getAsJsonObject().get("y").getAsInt();
        int right = last.getAsJsonObject().get("x").getAsInt();
        int bottom = last.getAsJsonObject().get("y").getAsInt();
        return new Rect(left, top, right, bottom);
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF rotate values and 0 for everything else:
     * normal, undefined, a missing tag, or the flipped and transposed orientations. An IOException
     * while opening or parsing is recorded to Crashlytics and also gives 0, as does a null stream.
     * A SecurityException from the resolver is not caught.
     */
    public static int getExifRotation(Context context, Uri uri) {
        ExifInterface exif = null;
        InputStream stream = null;
        try {
            stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                exif = new ExifInterface(stream);
            }
        } catch (IOException ex) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Could not create ExifInterface", ex));
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (exif != null) {
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        }
        return 0;
    }

    /**
     * Turns page JSON into text by one of two routes, chosen on every call by the remote flag
     * parse_annotations_v2.
     */
    public static String parseAnnotationText(JsonObject data, Context context) {

        if (FirebaseRemoteConfig.getInstance().getBoolean("parse_annotations_v2")) {
            VisionPageParser parser = new VisionPageParser(data);

            StringBuilder resultText = new StringBuilder();
            // Each group from VisionPageParser becomes one line with its pieces joined by two
            // spaces. Every group, the last included, is followed by "\n\n", so groups [a, b] and
            // [c] give "a  b\n\nc\n\n".
            Iterator rows = parser.lineGroups.iterator();
            while (rows.hasNext()) {
                boolean firstCol = true;
                for (TextLine piece : (List<TextLine>) rows.next()) {
                    if (!firstCol)
                        resultText.append("  ");
                    resultText.append(piece.text);
                    firstCol = false;

                }
                resultText.append("\n\n");
            }
            return resultText.toString();
        }
        StringBuilder finalTextStringBuilder = new StringBuilder();
        Log.d("EXAMPLE", data.toString());
        // Pages are appended with no separator, so one page's last block runs straight into the
        // next page's first.
        for (JsonElement page : data.get("pages").getAsJsonArray()) {
            StringBuilder pageStb = new StringBuilder();
            for (int blockIndex = 0; blockIndex < page.getAsJsonObject().get("blocks").getAsJsonArray().size(); blockIndex++) {
                JsonElement block = page.getAsJsonObject().get("blocks").getAsJsonArray().get(blockIndex);
                StringBuilder blockStb = new StringBuilder();
                for (int paragraphIndex = 0; paragraphIndex < block.getAsJsonObject().get("paragraphs").getAsJsonArray().size(); paragraphIndex++) {
                    JsonElement paragraph = block.getAsJsonObject().get("paragraphs").getAsJsonArray().get(paragraphIndex);

                    StringBuilder paragraphText = new StringBuilder();
                    // Each word is the concatenation of its symbols' text, kept with a trailing
                    // space when its confidence is at least 0.3: words Hi (0.9), x (0.1) and there
                    // (0.8) give "Hi there ". A word without a confidence value throws
                    // NullPointerException.
                    for (JsonElement word : words(paragraph)) {

                        StringBuilder wordText = new StringBuilder();
                        for (JsonElement symbol : word.getAsJsonObject().get("symbols").getAsJsonArray()) {
                            wordText.append(symbol.getAsJsonObject().get("text").getAsString());
                        }

                        double wordConfidence = word
                                .getAsJsonObject()
                                .get("confidence")
                                .getAsDouble();

                        Log.d("confidence_word", wordText + " - " + wordConfidence);

                        if (wordConfidence >= 0.3) {
                            paragraphText.append(wordText).append(" ");
                        }
                    }
                    double paragraphConfidence = paragraph.getAsJsonObject()
                            .get("confidence")
                            .getAsDouble();
                    // A paragraph is kept only with a confidence of at least 0.45 and some
                    // non-blank text; a dropped paragraph adds nothing, not even a separator.
                    if (paragraphConfidence >= 0.45 && !paragraphText.toString().trim().isEmpty()) {
                        int numParagraphs = block.getAsJsonObject().get("paragraphs").getAsJsonArray().size();
                        if (numParagraphs > 1) {
                            Rect firstBox = boundingRect(paragraph);

                            StringBuilder nl = new StringBuilder();

                            // Every kept paragraph but the last in a multi-paragraph block gets
                            // "\n". It gets one more when gapLineBreak finds a gap over 6 dp to the next
                            // paragraph, and that gap is measured even when the next paragraph is
                            // later dropped.
                            if (paragraphIndex < numParagraphs - 1) {

                                Rect till = boundingRect(block.getAsJsonObject().get("paragraphs")
                                        .getAsJsonArray()
                                        .get(paragraphIndex + 1));
                                // At density 3 a 30 px gap is 10 dp, so "Hi there " followed by a
                                // paragraph "Next " gives "Hi there \n\nNext ".
                                nl.append(gapLineBreak(firstBox,
                                        till,
                                        context
                                ));
                                blockStb.append(paragraphText).append("\n").append(nl);
                            } else {
                                blockStb.append(paragraphText);
                            }
                        } else {
                            blockStb.append(paragraphText);
                        }
                    }
                }
                // Blocks follow the paragraph rule one level up. A non-blank block that is not the
                // last on a multi-block page gets "\n" plus gapLineBreak's result for the gap to
                // the next block, even when that block turns out blank. The last block, or a
                // page's only block, gets no trailing newline.
                if (!blockStb.toString()
                        .trim()
                        .isEmpty()) {
                    int numBlocks = page.getAsJsonObject()
                            .get("blocks")
                            .getAsJsonArray()
                            .size();
                    if (numBlocks > 1) {
                        Rect firstBox = boundingRect(block);
                        StringBuilder nl = new StringBuilder();
                        if (blockIndex < numBlocks - 1) {
                            Rect till = boundingRect(page
                                    .getAsJsonObject()
                                    .get("blocks")
                                    .getAsJsonArray()
                                    .get(blockIndex + 1));
                            nl.append(gapLineBreak(firstBox,
                                    till,
                                    context
                            ));
                            pageStb.append(blockStb).append("\n").append(nl);
                        } else {
                            pageStb.append(blockStb);
                        }
                    } else {
                        pageStb.append(blockStb);
                    }
                }
            }
            finalTextStringBuilder.append(pageStb);
        }
        return finalTextStringBuilder.toString();
    }

    /**
     * A paragraph without a words array throws NullPointerException here.
     */
    private static JsonArray words(JsonElement paragraph) {
        return paragraph.getAsJsonObject().get("words").getAsJsonArray();
    }

    /**
     * Styles 0 to 3 follow the java.text.DateFormat FULL, LONG, MEDIUM, SHORT numbering but build
     * fixed US English patterns. Time styles 0 and 1 both include the zone, so dateTimeFormat(2, 3) gives "MMM
     * d, yyyy h:mm a". Any other style throws, and the date style is checked first.
     */
    public static SimpleDateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (dateStyle == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            datePattern = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            datePattern = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            datePattern = "M/d/yy";
        } else {
            throw new IllegalArgumentException(StringUtils.concat("Unknown DateFormat style: ", dateStyle));
        }
        StringBuilder dateBuilder = builder.append(datePattern).append(" ");
        String timePattern;
        if (timeStyle == 0 || timeStyle == 1) {
            timePattern = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            timePattern = "h:mm:ss a";
        } else if (timeStyle == 3) {
            timePattern = "h:mm a";
        } else {
            throw new IllegalArgumentException(StringUtils.concat("Unknown DateFormat style: ", timeStyle));
        }
        String pattern = dateBuilder.append(timePattern).toString();
        // Locale.US keeps month and day names and the AM/PM marker in English whatever the device
        // language, and the time zone is the default one. dateTimeFormat(0, 0) gives "EEEE, MMMM
        // d, yyyy h:mm:ss a z".
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Always true below API 24; otherwise UserManagerCompat.isUserUnlocked decides.
     */
    public static boolean isUserUnlocked(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UserManagerCompat.isUserUnlocked(context);
        }
        return true;
    }

    /**
     * Crops bitmap to item.boundingBox after mapping it from textBox coordinates into bitmap
     * pixels, with scale factors of bitmap size over textBox size. A 2000x1500 bitmap and a
     * 4000x3000 textBox give 0.5 both ways, so boundingBox (400, 600, 1400, 1000) crops 500x200
     * pixels starting at (200, 300). A null boundingBox or textBox returns the bitmap unchanged.
     */
    public static Bitmap cropToRegion(Bitmap bitmap, ScanItem item) {
        Log.d("DebugCrop", ">> whole rect pre rotation " + item.textBox);
        Log.d("DebugCrop", ">> crop rect pre rotation " + item.boundingBox);
        Rect cropRect = item.boundingBox;
        if (cropRect != null) {
            Rect wholeRect = item.textBox;
            if (wholeRect != null) {
                Log.d("DebugCrop", ">> whole rect after rotation " + wholeRect);
                Log.d("DebugCrop", ">> crop rect after rotation " + cropRect);
                float widthScale = (float) bitmap.getWidth() / wholeRect.width();
                float heightScale = (float) bitmap.getHeight() / wholeRect.height();
                Log.d("DebugCrop", ">> Width scale factor" + widthScale + "  height scale factor" + heightScale);
                Log.d("DebugCrop", ">> original region width" + cropRect.width() + "region height" + cropRect.height());
                Log.d("DebugCrop", ">> original crop rect " + cropRect);
                Log.d("DebugCrop",
                        "scaled region width" + scaleRect(cropRect, widthScale, heightScale).width() + "region height"
                                + scaleRect(cropRect, widthScale, heightScale).height());
                Log.d("DebugCrop", ">> original crop region " + cropRect.toString());
                Log.d("DebugCrop", ">>scaled crop region " + scaleRect(cropRect, widthScale, heightScale));
                Log.d("DebugCrop", ">> original bitmap width " + bitmap.getWidth() + " height " + bitmap.getHeight());
                try {
                    // Width and height are rounded from the scaled size rather than from scaleRect's
                    // rounded edges, so they can differ by 1 from the logged region. For example,
                    // left 1 and right 4 at 0.5 give width 2 here but 1 from scaleRect.
                    Bitmap cropped = Bitmap.createBitmap(bitmap, Math.round(cropRect.left * widthScale),
                            Math.round(cropRect.top * heightScale), Math.round(cropRect.width() * widthScale),
                            Math.round(cropRect.height() * heightScale));
                    Log.d("DebugCrop", ">> cropped bitmap width " + cropped.getWidth() + " height " + cropped.getHeight());
                    return cropped;
                } catch (IllegalArgumentException ex) {
                    String message = "Pre-crop bitmap width:  " + bitmap.getWidth()
                            + "\nPre-crop bitmap height:  " + bitmap.getHeight()
                            + "\nwidth scale factor:  " + widthScale
                            + "\nheight scale factor:  " + heightScale
                            + "\noriginal region to crop:  " + cropRect
                            + "\nscaled region to crop:  " + scaleRect(cropRect, widthScale, heightScale);
                    // add the crop details to the crash log before reporting
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    crashcore.ReporterCore core = crashReporter.core;
                    // The log entry is stamped with the milliseconds since core.startTime and
                    // handed to the controller's worker to run.
                    long elapsed = System.currentTimeMillis() - core.startTime;
                    crashcore.ReporterController controller = core.controller;
                    crashcore.LogTask logTask = new crashcore.LogTask(controller, elapsed, message);
                    controller.worker.submit(logTask);
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Could not crop", ex));
                    return bitmap;
                }
            }
        }
        return bitmap;
    }

    /**
     * Shrinks the bitmap so its longer side equals bitmap_dimention_limit, keeping the aspect
     * ratio and without filtering. It then rescales item's rects by the same factors so cropToRegion can
     * still map cropRect. Example: limit 2000 turns 4000x3000 into 2000x1500, and 4000x3001 into
     * 2000x1501 after rounding 1500.5. Square bitmaps take the else branch. Bitmaps within the
     * limit are returned as is.
     */
    public static Bitmap scaleToDimensionLimit(Bitmap bitmap, ScanItem item) {
        Log.d("DebugCrop", "@@@ old bitmap width" + bitmap.getWidth() + " height " + bitmap.getHeight());
        // The remote long is narrowed with intValue, so a value beyond the int range wraps. A
        // limit of 0 or below makes any bitmap exceed it; createScaledBitmap then throws on the
        // non-positive size, and the catch leaves the bitmap unscaled.
        int limit = new Long(FirebaseRemoteConfig.getInstance().getLong("bitmap_dimention_limit")).intValue();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap scaled;
        if (height > limit || width > limit) {
            int newWidth = limit;
            int newHeight;
            if (height > width) {
                newWidth = Math.round((float) limit * width / height);
                newHeight = limit;
            } else {
                newHeight = Math.round((float) limit * height / width);
            }
            try {
                scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
            } catch (Exception ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(ex);
                scaled = bitmap;
            }
        } else {
            scaled = bitmap;
        }
        Log.d("DebugCrop", "@@ new bitmap width" + scaled.getWidth() + " height " + scaled.getHeight());
        // The factors come from the sizes actually produced, so skipped or failed scaling gives 1,
        // and boundingBox keeps its values in a new Rect.
        float widthScale = (float) scaled.getWidth() / bitmap.getWidth();
        float heightScale = (float) scaled.getHeight() / bitmap.getHeight();
        Log.d("DebugCrop", "@@ width scale factor " + widthScale + " height " + heightScale);
        Rect cropRect = item.boundingBox;
        Rect wholeRect;
        // With a boundingBox, textBox is scaled by the same factors and must not be null, or the
        // log call below throws NullPointerException. Without one, textBox is replaced by the
        // whole scaled bitmap, whatever it held before.
        if (cropRect != null) {
            Log.d("DebugCrop", "@@ old crop rect width" + cropRect.width() + " height " + cropRect.height());
            item.boundingBox = scaleRect(cropRect, widthScale, heightScale);
            Log.d("DebugCrop", "@@ new crop rect width" + item.boundingBox.width() + " height " + item.boundingBox.height());
            Log.d("DebugCrop", "@@ old whole rect width " + item.textBox.width() + " height " + item.textBox.height());
            wholeRect = scaleRect(item.textBox, widthScale, heightScale);
            Log.d("DebugCrop", "@@ new whole rect" + wholeRect.width() + " height " + wholeRect.height());
        } else {
            wholeRect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
        }
        item.textBox = wholeRect;
        return scaled;
    }

    /**
     * The message comes first and the condition second; a false condition throws
     * IllegalArgumentException carrying that message.
     */
    public static void checkArgument(String string, boolean isValid) {

        if (!isValid)
            throw new IllegalArgumentException(string);
    }

    public static void checkNotNull(Object val) {

        if (val == null)
            throw new NullPointerException("Argument must not be null");
    }

    /**
     * Throws an AssertionError with the formatted message when the assertion is false.
     */
    public static void hardAssert(boolean assertion, String message, Object... args) {
        // The message is formatted only on failure; a format string that does not match args then
        // throws an IllegalFormatException instead of the AssertionError.
        if (!assertion) {
            throw new AssertionError("hardAssert failed: " + String.format(message, args));
        }
    }

    /**
     * Subclasses must implement the abstract members; the others have bodies that do nothing or
     * return false or 0.
     */
    public abstract void A(View view, float x, float y);

    public void G() {

    }

    public abstract void K();

    public abstract void M();

    public abstract boolean O(int id, View view);

    public boolean c() {
        return false;
    }

    public abstract int f(View view, int position);

    public abstract int g(View view, int position);

    public int p(View view) {
        return 0;
    }

    public int q() {
        return 0;
    }

    public void v(int x, int y) { }

    public void w() {

    }

    public void x(int id, View view) { }

    public abstract void y(int state);

    public abstract void z(View view, int x, int y);
}
