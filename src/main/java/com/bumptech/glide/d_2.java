/*
 * Collects unrelated static helpers behind an abstract animation-listener base whose start and
 * cancel callbacks do nothing: server-value resolution for snapshot trees, constraint-widget
 * grouping, XML attribute readers, credential conversion, coroutine error reporting and byte-array
 * utilities. Tree resolution runs A over a child map, B on each node and z on each value, with j
 * building the timestamp map that z reads. The attribute readers m, n, o and l check the raw
 * parser through s first, so typed-array values are read only for attributes that appear in the
 * XML. The byte helpers a and D are inverse big-endian conversions, and c relies on t for its null
 * check. No method keeps state between calls; the only static field is the permission list used by
 * F.
 */
package com.bumptech.glide;

import a6.AdsConfig;
import a6.Payload;
import a6.QueryInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import b0.ActivityPermissions;

import ads.wrapper.MultiListener;

import c0.PermissionUtils;

import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzcab;
import com.google.android.gms.internal.ads.zzdps;
import com.google.android.gms.internal.ads.zzdqc;
import com.google.android.gms.internal.ads.zzezs;
import com.google.android.gms.internal.firebase_auth_api.zzags;

import d4.SnapshotContext;

import d8.ShadowConfig;

import e0.ComplexColor;

import fd.NamedConstant;

import h7.PackageLookup;

import ha.ChildMap;
import ha.ChildNode;
import ha.Path;
import ha.ResolveVisitor;
import ha.SnapshotNode;

import ig.Assertions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import ka.Clock;

import kotlin.coroutines.CoroutineContext;

import l8.DecoderFactory;
import l8.DefaultNodeFactory;
import l8.ElevationState;
import l8.SecondaryNodeFactory;
import l8.ViewElevation;

import l9.ActionData;
import l9.ContentRecord;
import l9.Credential;
import l9.DefaultHolder;
import l9.FacebookHolder;
import l9.TitleHolder;
import l9.TwitterHolder;

import n0.ServiceContext;
import n0.ViewAnimationListener;
import n0.ViewHelper;

import org.xmlpull.v1.XmlPullParser;

import pa.ChildName;
import pa.DataNode;
import pa.ParentNode;

import pf.ExceptionHandler;

import q8.NodeFactory;

import bytes.BufferException;

import u.LineWidget;
import u.Widget;
import u.WidgetContainer;

import uf.CoroutineContextException;
import uf.HandlerRegistry;

import v.WidgetGroup;

import ve.Throwables;

import vh.ClassFilteringInputStream;

/**
 * Abstract, so it is never created directly; every helper below is static and needs no instance.
 */
public abstract class d_2 implements ViewAnimationListener {
    /**
     * Permission list that F requests; it is passed whole, so both entries are requested even
     * though F checks only the write permission.
     */
    public static final String[] a = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Start and cancel events are ignored, and subclasses inherit these empty bodies.
     */
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    /**
     * Builds a fresh child map instead of editing childMap: it starts from ChildMap.EMPTY and
     * inserts each entry's node after B resolves it against a ChildNode view of snapshotNode at
     * path joined with that entry's key. hashMap supplies the server values, such as the timestamp
     * map built by j. An empty childMap yields ChildMap.EMPTY.
     */
    public static ChildMap A(ChildMap childMap, SnapshotNode snapshotNode, Path path, HashMap hashMap) {
        ChildMap emptyChildMap = ChildMap.EMPTY;
        for (Map.Entry entry : (Iterable<Map.Entry>) childMap) {
            ChildNode childNode =
                    new ChildNode(snapshotNode, path.child((Path) entry.getKey()));
            DataNode resolvedNode = B((DataNode) entry.getValue(), childNode, hashMap);
            emptyChildMap = emptyChildMap.insert((Path) entry.getKey(), resolvedNode);
        }
        return emptyChildMap;
    }

    /**
     * Replaces server-value placeholders throughout a node and returns the same node instance when
     * nothing changes. The priority is resolved first, against the '.priority' child of the
     * context. A leaf then has its value resolved by z, an empty node is returned as is, and a
     * parent node has each child resolved through ResolveVisitor before its priority is applied
     * again.
     */
    public static DataNode B(DataNode node, SnapshotContext snapshotContext, Map map) {
        Object value = node.getPriority().getValue();
        Object resolveServerValue =
                z(value, snapshotContext.child(ChildName.fromString(".priority")), map);
        if (node.isLeaf()) {
            // z records whether anything changed. It starts true so a changed leaf value always
            // builds a new node, and it is cleared only when the priority also compares equal.
            boolean z = true;
            Object resolveServerValue2 = z(node.getValue(), snapshotContext, map);
            if (resolveServerValue2.equals(node.getValue())) {
                // Null-safe priority comparison: the same reference (including both null) counts
                // as unchanged, exactly one null counts as changed, and otherwise equals decides.
                // Example: an old priority of 5L and a resolved 5L compare equal, so the original
                // leaf is returned.
                if (resolveServerValue == value) {
                    z = false;
                } else if (resolveServerValue == null || value == null) {
                    z = true ^ (resolveServerValue == value);
                } else {
                    z = true ^ resolveServerValue.equals(value);
                }
                if (!z) {
                    return node;
                }
            }
            // Reached when the value or the priority differs; the node is rebuilt from the
            // resolved value and priority.
            return NodeFactory.create(resolveServerValue2, nc.PriorityUtil.priorityOf(null, resolveServerValue));
        } else if (node.isEmpty()) {
            return node;
        } else {
            ParentNode parentNode = (ParentNode) node;
            // The visitor writes each resolved child into multiListener.target, which is then read
            // back as the resulting node.
            MultiListener multiListener = new MultiListener(parentNode, 20);
            ResolveVisitor resolveVisitor = new ResolveVisitor(snapshotContext, map, multiListener);
            parentNode.forEachChild(resolveVisitor, false);
            // The priority is applied after the children, and updatePriority runs only when the
            // resolved priority differs from the one the rebuilt node already has.
            if (!((DataNode) multiListener.target).getPriority().equals(nc.PriorityUtil.priorityOf(null, resolveServerValue))) {
                return ((DataNode) multiListener.target).updatePriority(nc.PriorityUtil.priorityOf(null, resolveServerValue));
            }
            return (DataNode) multiListener.target;
        }
    }

    /**
     * Keeps viewElevation's offset equal to the summed elevation of every View ancestor, but only
     * while its shadow config exists and is enabled. update() runs only when the offset changes,
     * so repeated calls on an unchanged hierarchy do no extra work. Example: parents at elevations
     * 2 and 4 give an offset of 6.
     */
    public static void C(View view, ViewElevation viewElevation) {
        ShadowConfig shadowConfig = viewElevation.state.shadow;
        if ((shadowConfig != null && shadowConfig.enabled)) {
            float totalAncestorElevation = 0.0f;
            // Stops at the first parent that is not a View, such as the view root.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap viewMap = ViewHelper.viewMap;
                totalAncestorElevation += ServiceContext.getElevation((View) parent);
            }
            ElevationState elevationState = viewElevation.state;
            if (elevationState.offset != totalAncestorElevation) {
                elevationState.offset = totalAncestorElevation;
                viewElevation.update();
            }
        }
    }

    /**
     * Requests the permissions in a, with request code 9, only on API levels 23 through 28 and
     * only when the write permission is not granted (0 means granted). On any other API level
     * nothing is requested.
     */
    public static void F(androidx.appcompat.app.a_2 activity) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 23 && i < 29 && PermissionUtils.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityPermissions.requestPermissions(activity, a, 9);
        }
    }

    /**
     * Maps each primitive class, including void, to its wrapper class. Any other class, whether a
     * reference or an array type, is returned unchanged. Example: int.class gives Integer.class,
     * while int[].class stays int[].class.
     */
    public static Class G(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        return cls == Void.TYPE ? Void.class : cls;
    }

    /**
     * Returns the first of 1, 2, 3 whose value minus one equals the argument, so 0 gives 1, 1
     * gives 2 and 2 gives 3. Any other argument, such as 7 or -1, falls through to 1.
     */
    public static int H(int value) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int currentVal = values[i];
            if (currentVal == 0) {
                throw null;
            } else if (currentVal - 1 == value) {
                return currentVal;
            }
        }
        return 1;
    }

    /**
     * Converts a credential into a zzags request by testing its runtime type against six
     * credential classes in a fixed order. The first class it is assignable to wins, so a subclass
     * of an earlier class never reaches a later branch. Each newly built request carries
     * forceExtraLogins, and the provider id is fixed per branch except for ActionData, which
     * supplies its own. An unknown type throws IllegalArgumentException.
     */
    public static zzags I(
            Credential credential, String forceExtraLogins) {
        Assertions.checkNotNull(credential);

        if (ContentRecord.class.isAssignableFrom(credential.getClass())) {
            ContentRecord contentRecord = (ContentRecord) credential;
            return new zzags(
                    contentRecord.idToken,
                    contentRecord.accessToken,
                    "google.com",
                    null,
                    null,
                    null,
                    forceExtraLogins,
                    null,
                    null);
        } else if (FacebookHolder.class.isAssignableFrom(credential.getClass())) {
            FacebookHolder facebookHolder = (FacebookHolder) credential;
            return new zzags(
                    null,
                    facebookHolder.accessToken,
                    "facebook.com",
                    null,
                    null,
                    null,
                    forceExtraLogins,
                    null,
                    null);
        } else if (TwitterHolder.class.isAssignableFrom(credential.getClass())) {
            TwitterHolder twitterHolder = (TwitterHolder) credential;
            // Among the fixed-provider branches, only this one fills the fifth slot, with the
            // token secret.
            return new zzags(
                    null,
                    twitterHolder.token,
                    "twitter.com",
                    null,
                    twitterHolder.secret,
                    null,
                    forceExtraLogins,
                    null,
                    null);
        } else if (TitleHolder.class.isAssignableFrom(credential.getClass())) {
            TitleHolder titleHolder = (TitleHolder) credential;
            return new zzags(
                    null,
                    titleHolder.accessToken,
                    "github.com",
                    null,
                    null,
                    null,
                    forceExtraLogins,
                    null,
                    null);
        } else if (DefaultHolder.class.isAssignableFrom(credential.getClass())) {
            DefaultHolder defaultHolder = (DefaultHolder) credential;
            // This branch sends a server auth code and no token.
            return new zzags(
                    null,
                    null,
                    "playgames.google.com",
                    null,
                    null,
                    defaultHolder.serverAuthCode,
                    forceExtraLogins,
                    null,
                    null);
        } else if (ActionData.class.isAssignableFrom(credential.getClass())) {
            ActionData actionData = (ActionData) credential;
            // A cached request is returned as is, so forceExtraLogins is ignored for it. Only when
            // no cached request exists is a new one built from the action's fields.
            zzags zzags = actionData.cached;
            return zzags != null
                    ? zzags
                    : new zzags(
                    actionData.email,
                    actionData.secret,
                    actionData.providerId,
                    null,
                    actionData.idToken,
                    null,
                    forceExtraLogins,
                    actionData.sessionCode,
                    actionData.extra);
        } else {
            throw new IllegalArgumentException("Unsupported credential type.");
        }
    }

    /**
     * Turns a split APK file name into its split name. The first '_digits.apk' or '.apk' is
     * removed, base master or main splits give the empty string, other base-prefixed names become
     * config names, and other names have each dash turned into '.config.' with any master or main
     * config part dropped. Examples: 'base-xxhdpi.apk' gives 'config.xxhdpi', 'feature-de_3.apk'
     * gives 'feature.config.de', and 'feature-master.apk' gives 'feature'. A file not ending in
     * .apk throws.
     */
    public static String J(File file) {
        String str;
        if (file.getName().endsWith(".apk")) {
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
                return "";
            }
            if (replaceFirst.startsWith("base-")) {
                str = replaceFirst.replace("base-", "config.");
            } else {
                // replace acts on every dash, so a name with several dashes gets '.config.' at
                // each of them.
                str = replaceFirst
                        .replace("-", ".config.")
                        .replace(".config.master", "")
                        .replace(".config.main", "");
            }
            return str;
        }
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    /**
     * Maps requester_type_0 through requester_type_8 to their digit. Null or empty input gives
     * 'unspecified', and any other string, including requester_type_9, is returned unchanged.
     */
    public static String K(String str) {
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        switch (str) {
            case "requester_type_0":
                return "0";
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            case "requester_type_7":
                return "7";
            case "requester_type_8":
                return "8";
            default:
                return str;
        }
    }

    /**
     * Gives 'unspecified' only when the extras bundle is missing; a bundle without the
     * query_info_type key yields null from getString.
     */
    public static String L(QueryInfo queryInfo) {
        BaseBundle baseBundle = queryInfo.extras;
        return baseBundle == null
                ? "unspecified"
                : baseBundle.getString("query_info_type");
    }

    /**
     * Does nothing unless the zzgH flag read from the shared AdsConfig is true. Then it hands the
     * four arguments to a task submitted to the zzcab.zza executor, so the work runs on that
     * executor and this method does not wait for it.
     */
    public static void M(
            final zzdqc zzdqc,
            final zzdps zzdps,
            final String str,
            final Pair... pairArr) {
        if (((Boolean) AdsConfig.instance.flags.zzb(zzbbf.zzgH))
                .booleanValue()) {
            zzcab.zza.execute(
                    new androidx.appcompat.view.menu.h_2(zzdqc, zzdps, str, pairArr, 7));
        }
    }

    /**
     * 1 selects SecondaryNodeFactory; 0 and every other value, including negatives, give
     * DefaultNodeFactory. A new factory is built on each call.
     */
    public static NodeFactory e(int i) {
        if (i == 0) {
            return new DefaultNodeFactory();
        }
        return i != 1 ? new DefaultNodeFactory() : new SecondaryNodeFactory();
    }

    /**
     * Places widget, and through its anchors every widget connected to it, into one WidgetGroup
     * for the given direction and returns that group; 0 uses horizontal group ids and any other
     * value uses vertical ones. If the widget already has a group, that group takes over and
     * absorbs the passed one. A widget with no group joins the passed group, a container child's
     * group, or a new group added to list. Recursion ends because a widget already in the group is
     * not traversed again.
     */
    public static WidgetGroup i(Widget widget, int direction, ArrayList list, WidgetGroup group) {
        // -1 means the widget has no group yet in this direction.
        int groupId = direction == 0 ? widget.horizontalGroupId : widget.verticalGroupId;
        // The widget belongs to a different group than the one passed: that group is looked up in
        // list, the passed group's members move into it, and the passed group leaves list.
        // Example: a widget in group 3 with group 5 passed merges 5 into 3 and continues with 3.
        // If no group in list has that id, the passed group is kept.
        if (groupId != -1 && (group == null || groupId != group.id)) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                WidgetGroup candidate = (WidgetGroup) list.get(i2);
                if (candidate.id == groupId) {
                    if (group != null) {
                        group.moveTo(direction, candidate);
                        list.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already in the passed group, so nothing more is done.
            return group;
        }
        // With no group chosen yet, a container reuses the group of its first child that has one
        // in this direction, looked up by id in list; otherwise a new group for this direction is
        // created. The chosen group is then added to list.
        if (group == null) {
            if (widget instanceof WidgetContainer) {
                WidgetContainer container = (WidgetContainer) widget;
                int firstFoundGroup = -1;
                for (int i2 = 0; i2 < container.childCount; i2++) {
                    Widget child = container.children[i2];
                    if (direction == 0 && child.horizontalGroupId != -1) {
                        firstFoundGroup = child.horizontalGroupId;
                        break;
                    }
                    if (direction == 1 && child.verticalGroupId != -1) {
                        firstFoundGroup = child.verticalGroupId;
                        break;
                    }
                }
                if (firstFoundGroup != -1) {
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        WidgetGroup candidate = (WidgetGroup) list.get(i3);
                        if (candidate.id == firstFoundGroup) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetGroup(direction);
            }
            list.add(group);
        }
        ArrayList arrayList = group.widgets;
        boolean added = false;
        // The contains check turns revisits into no-ops, and added gates the anchor traversal so
        // that chains of anchors terminate.
        if (!arrayList.contains(widget)) {
            arrayList.add(widget);
            added = true;
        }
        if (added) {
            // A line widget also pulls in the dependents of its own anchor, using direction 1 for
            // orientation 0 and direction 0 for any other orientation.
            if (widget instanceof LineWidget) {
                LineWidget lineWidget = (LineWidget) widget;
                lineWidget.anchor.findDependents(lineWidget.orientation == 0 ? 1 : 0, group, list);
            }
            int finalId = group.id;
            // Horizontal passes follow the left and right anchors; vertical passes follow the top,
            // baseline and bottom anchors. The center anchor is followed in both.
            if (direction == 0) {
                widget.horizontalGroupId = finalId;
                widget.leftAnchor.findDependents(direction, group, list);
                widget.rightAnchor.findDependents(direction, group, list);
            } else {
                widget.verticalGroupId = finalId;
                widget.topAnchor.findDependents(direction, group, list);
                widget.baselineAnchor.findDependents(direction, group, list);
                widget.bottomAnchor.findDependents(direction, group, list);
            }
            widget.centerAnchor.findDependents(direction, group, list);
        }
        return group;
    }

    public static DecoderFactory f() {
        return new DecoderFactory(0);
    }

    /**
     * Builds the server-values map that z reads: a single 'timestamp' entry holding the clock's
     * current millis.
     */
    public static HashMap j(Clock clock) {
        HashMap hashMap = new HashMap();
        hashMap.put("timestamp", clock.millis());
        return hashMap;
    }

    /**
     * Returns attrResId itself, not the resolved resource, when the current theme resolves that
     * attribute to a nonzero resource id; otherwise returns defaultResId. Resolution follows
     * references (true), so an attribute that points to another attribute still counts.
     */
    public static int k(Context context, int attrResId, int defaultResId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        return typedValue.resourceId != 0 ? attrResId : defaultResId;
    }

    /**
     * Reads a color or color-resource attribute at index i. If the android-namespace attribute
     * named str is absent, or inflation fails or returns null, the result is a ComplexColor with
     * color 0. Types 28 to 31 are the TypedValue color-int types, so a literal color is wrapped
     * directly without a resource lookup; otherwise the resource id is inflated with the theme.
     */
    public static ComplexColor l(
            TypedArray typedArray,
            XmlPullParser xmlPullParser,
            Resources.Theme theme,
            String str,
            int i) {
        if (s(xmlPullParser, str)) {
            TypedValue peekValue = new TypedValue();
            typedArray.getValue(i, peekValue);
            if (peekValue.type >= 28 && peekValue.type <= 31) {
                return new ComplexColor(null, null, peekValue.data);
            }
            Resources resources = typedArray.getResources();
            // A missing resource id comes back as 0 and is still passed to inflate. Any exception
            // there is logged and falls through to the zero default.
            int resourceId = typedArray.getResourceId(i, 0);
            try {
                ComplexColor complexColor = ComplexColor.inflate(
                        resources,
                        resourceId,
                        theme);
                if (complexColor != null) {
                    return complexColor;
                }
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }
        return new ComplexColor(null, null, 0);
    }


    /**
     * Example: when str is absent from the XML, f is returned even if a style would supply a value
     * at index i, because typedArray is never consulted.
     */
    public static float m(
            TypedArray typedArray,
            XmlPullParser xmlPullParser,
            String str,
            int i,
            float f) {
        boolean hasAttr = s(xmlPullParser, str);
        return !hasAttr ? f : typedArray.getFloat(i, f);
    }

    public static int n(
            TypedArray typedArray,
            XmlPullParser xmlPullParser,
            String str,
            int i,
            int i2) {
        boolean hasAttribute = s(xmlPullParser, str);
        return !hasAttribute ? i2 : typedArray.getInt(i, i2);
    }

    /**
     * Returns null, not an empty string, when the attribute is absent.
     */
    public static String o(
            TypedArray typedArray,
            XmlResourceParser xmlResourceParser,
            String str,
            int i) {
        boolean hasAttribute = s(xmlResourceParser, str);
        return !hasAttribute ? null : typedArray.getString(i);
    }

    /**
     * Returns the SHA-1 digest, 20 bytes long, of the package's signing certificate. It returns
     * null when the package has no signature or more than one, or when no SHA1 digest can be
     * obtained. Flag 64 is PackageManager.GET_SIGNATURES.
     */
    public static byte[] p(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo =
                PackageLookup.of(context).getPackageInfo(64, packageName);
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = null;
        int i = 0;
        // getInstance is tried at most twice; a NoSuchAlgorithmException on both attempts leaves
        // messageDigest null.
        while (true) {
            if (i >= 2) {
                break;
            }
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
            i++;
        }
        if (messageDigest == null) {
            return null;
        }
        return messageDigest.digest(packageInfo.signatures[0].toByteArray());
    }

    /**
     * Reads the string at index i and falls back to index i2 when i has no value; the result is
     * null if neither has one.
     */
    public static String q(TypedArray typedArray, int i, int i2) {
        String string = typedArray.getString(i);
        return string == null ? typedArray.getString(i2) : string;
    }

    /**
     * Passes a coroutine failure to every registered ExceptionHandler and then to the current
     * thread's uncaught-exception handler. A handler that throws does not stop the loop. Its error
     * is reported to the uncaught handler at once, wrapped in a RuntimeException with th
     * suppressed, unless the handler rethrew th itself, which is reported unchanged. Before the
     * final report, th gets a CoroutineContextException added as suppressed.
     */
    public static final void r(CoroutineContext coroutineContext, Throwable th) {
        for (ExceptionHandler handler : (Collection<ExceptionHandler>) HandlerRegistry.handlers) {
            try {
                handler.handleException(
                        coroutineContext,
                        th);
            } catch (Throwable th2) {
                Throwable reported;
                if (th == th2) {
                    reported = th;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    Throwables.addSuppressed(reported, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(
                        currentThread,
                        reported);
            }
        }
        try {
            // Any failure while attaching the context exception is swallowed, so the final report
            // to the uncaught handler still takes place.
            Throwables.addSuppressed(th, new CoroutineContextException(coroutineContext));
        } catch (Throwable th3) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(
                currentThread2,
                th);
    }

    /**
     * True when the raw XML has the attribute in the android namespace, whatever its value.
     */
    public static boolean s(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Maps each constant's key() to the constant by reflection over NamedConstant's own declared
     * fields. Mask 25 is PUBLIC 1 + STATIC 8 + FINAL 16, and all three bits must be set. If any
     * field read or key() call throws, the whole map is discarded and null is returned.
     */
    public static HashMap v() {
        Field[] fields = NamedConstant.class.getDeclaredFields();
        HashMap hashMap = new HashMap(fields.length);
        try {
            for (Field field : fields) {
                // public static final fields of the constant type
                if (((field.getModifiers() & 25) == 25) && field.getType().equals(NamedConstant.class)) {
                    NamedConstant constant = (NamedConstant) field.get(null);
                    // Two constants with the same key leave only the one read later, and
                    // getDeclaredFields does not fix that order.
                    hashMap.put(constant.key(), constant);
                }
            }
            return hashMap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null theme reads the attributes from resources without theme resolution; otherwise the
     * theme resolves them, with no default style attribute or resource (0, 0).
     */
    public static TypedArray w(
            Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Reads a variable-length unsigned value of one to three bytes. A first byte of 0 to 252 is
     * the value itself, and 253 means the next X read, masked to 16 bits, is the value. 255 adds
     * 253 to the next byte, giving 253 to 508, and 254 adds 506, giving 506 to 761. Example: bytes
     * 255, 10 give 263, and bytes 254, 0 give 506. Masking with 255 makes each byte unsigned.
     */
    public static int x(androidx.datastore.preferences.protobuf.n_2 reader) {
        int first = reader.T() & 255;
        if (first == 253) {
            return reader.X() & 65535;
        }
        if (first == 255) {
            return (reader.T() & 255) + 253;
        }
        if (first == 254) {
            return (reader.T() & 255) + 506;
        }
        return first;
    }

    /**
     * Reads an unsigned base-128 number, most significant group first. Each byte adds its low 7
     * bits, and a set top bit means more bytes follow; at most five bytes are read. Example: 0x81
     * followed by 0x00 gives (1 << 7) | 0 = 128.
     */
    public static int y(androidx.datastore.preferences.protobuf.n_2 reader) {
        byte current;
        int i = 0;
        for (int i2 = 0; i2 < 5; i2++) {
            current = reader.T();
            // A leading 0x80 would only add zero bits, so a padded encoding is rejected.
            if (i2 == 0 && (current & 255) == 128) {
                throw new BufferException("Reading woff2 base 128 number exception");
            }
            // -33554432 is 0xFE000000. If any of the top seven bits are already set, the next
            // shift left by 7 would lose them, so the value would not fit in 32 bits.
            if ((i & -33554432) != 0) {
                throw new BufferException("Reading woff2 base 128 number exception");
            }
            i = current & 127 | (i << 7);
            if ((current & 128) == 0) {
                return i;
            }
        }
        // Five bytes that all have the continuation bit set also throw.
        throw new BufferException("Reading woff2 base 128 number exception");
    }

    /**
     * Resolves one server-value placeholder, meaning a map holding '.sv'. Anything else, including
     * plain values, '.sv' contents that are neither a string nor a map, and unknown keys, is
     * returned unchanged. A 'timestamp' string becomes map's timestamp entry when that entry is
     * present and non-null. An {'increment': n} map adds n to the current leaf number in
     * snapshotContext, or yields n alone when the current value is not a numeric leaf.
     */
    public static Object z(Object obj, SnapshotContext snapshotContext, Map map) {
        if (!(obj instanceof Map)) {
            return obj;
        }
        Map map2 = (Map) obj;
        if (!map2.containsKey(".sv")) {
            return obj;
        }
        Object obj2 = map2.get(".sv");
        if (obj2 instanceof String) {
            String str = (String) obj2;
            if ("timestamp".equals(str) && map.containsKey(str)) {
                Object timestamp = map.get(str);
                return timestamp != null ? timestamp : obj;
            }
            return obj;
        } else if (!(obj2 instanceof Map)) {
            return obj;
        } else {
            Map map3 = (Map) obj2;
            if (!map3.containsKey("increment")) {
                return obj;
            }
            Object obj3 = map3.get("increment");
            if (!(obj3 instanceof Number)) {
                return obj;
            }
            Number number = (Number) obj3;
            DataNode dataSnapshot = snapshotContext.getSnapshot();
            if (!dataSnapshot.isLeaf() || !(dataSnapshot.getValue() instanceof Number)) {
                return number;
            }
            Number number2 = (Number) dataSnapshot.getValue();
            // Integral means neither Double nor Float, and the sum stays a long only when both
            // sides are integral. Example: an existing 5 plus an increment of 3 gives 8 as a long,
            // while 2.5 plus 1 gives 3.5 as a Double.
            boolean z = !(number instanceof Double) && !(number instanceof Float);
            boolean z2 = !(number2 instanceof Double) && !(number2 instanceof Float);
            if (z && z2) {
                long j = number.longValue();
                long j2 = number2.longValue();
                long j3 = j + j2;
                // the long sum is used only when it did not overflow
                if ((((j3 ^ j2) & (j3 ^ j)) >= 0)) {
                    return j3;
                }
                return Double.valueOf(number.doubleValue() + number2.doubleValue());
            }
            return Double.valueOf(number.doubleValue() + number2.doubleValue());
        }
    }

    /**
     * Encodes value big-endian into length bytes and keeps only its lowest length*8 bits. Example:
     * D(2, 0x1234) gives {0x12, 0x34}. With length above 8 the leading bytes are zero, because the
     * unsigned shift has emptied value by then.
     */
    public static byte[] D(int length, long value) {
        byte[] b = new byte[length];
        for (int i = length - 1; i >= 0; --i) {
            b[i] = (byte) value;
            value >>>= 8;
        }
        return b;
    }

    /**
     * True when n3 is 1 or 2, or is 4 while n is not 2, and likewise for n4 paired with n2.
     * Example: E(2, 0, 4, 0) is false, while E(1, 0, 4, 0) is true.
     */
    public static boolean E(int n, int n2, int n3, int n4) {
        return (n3 == 1 || n3 == 2 || (n3 == 4 && n != 2)) || (n4 == 1 || n4 == 2 || (n4 == 4 && n2 != 2));
    }

    /**
     * Returns 2 whenever zzq is set, before the other fields are read. Otherwise it returns 1 with
     * neither payload nor sessionId, 3 with only the payload, 4 with only the sessionId, and 5
     * with both.
     */
    public static int N(zzezs zzezs) {
        if (zzezs.zzq) {
            return 2;
        }
        Payload advertisingId = zzezs.zzd.payload;
        String adString = zzezs.zzd.sessionId;
        if (advertisingId == null && adString == null) {
            return 1;
        }
        if (advertisingId == null || adString == null) {
            return advertisingId != null ? 3 : 4;
        }
        return 5;
    }

    /**
     * Decodes the first length bytes as an unsigned big-endian number, undoing D for values that
     * fit in length bytes with length up to 8. With longer input the earliest bytes are shifted
     * out. Example: {0x12, 0x34} with length 2 gives 0x1234. A length beyond bytes.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static long a(byte[] bytes, int length) {
        if (bytes == null) {
            throw new NullPointerException("in == null");
        }
        long value = 0;
        for (int i = 0; i < length; ++i) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Returns a new array holding the same bytes, so later writes to either array do not affect
     * the other.
     */
    public static byte[] b(byte[] src) {
        if (src == null) {
            throw new NullPointerException("in == null");
        }
        byte[] dest = new byte[src.length];
        System.arraycopy(src, 0, dest, 0, src.length);
        return dest;
    }

    /**
     * Makes a deep copy in which each row gets its own new array. The outer array and every row
     * must be non-null, as t checks first; an empty outer array gives an empty copy.
     */
    public static byte[][] c(byte[][] source) {
        if (t(source)) {
            throw new NullPointerException("in has null pointers");
        }
        byte[][] copy = new byte[source.length][];
        for (int i = 0; i < source.length; ++i) {
            copy[i] = new byte[source[i].length];
            System.arraycopy(source[i], 0, copy[i], 0, source[i].length);
        }
        return copy;
    }

    /**
     * Writes all of source into destination starting at offset, after checking that it fits.
     * Example: offset 2 with a source of length 3 needs a destination of at least 5 bytes. An
     * empty source leaves destination untouched.
     */
    public static void d(byte[] destination, int offset, byte[] source) {
        if (source == null) {
            throw new NullPointerException("src == null");
        }
        if (offset < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (source.length + offset > destination.length) {
            throw new IllegalArgumentException(
                    "src length + offset must not be greater than size of destination");
        }
        for (int i = 0; i < source.length; ++i) {
            destination[offset + i] = source[i];
        }
    }

    /**
     * Deserializes one object of expectedClass from data through ClassFilteringInputStream. An
     * IOException is raised if ObjectInputStream.available() still reports bytes after that
     * object, or if the object is of another class.
     */
    public static Object g(byte[] data, Class expectedClass)
            throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ClassFilteringInputStream(expectedClass, bais);
        Object obj = ois.readObject();
        if (ois.available() != 0) {
            throw new IOException(
                    "unexpected data found at end of ObjectInputStream");
        }
        if (!expectedClass.isInstance(obj)) {
            throw new IOException("unexpected class found in ObjectInputStream");
        }
        return obj;
    }

    /**
     * Returns a new array of length bytes copied from source starting at fromIndex. Example:
     * fromIndex 1 and length 2 over {a, b, c, d} give {b, c}. A length of 0 gives an empty array.
     */
    public static byte[] h(int fromIndex, byte[] source, int length) {
        if (fromIndex < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (length < 0) {
            throw new IllegalArgumentException("length hast to be >= 0");
        }
        if (fromIndex + length > source.length) {
            throw new IllegalArgumentException(
                    "offset + length must not be greater then size of source array");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; ++i) {
            result[i] = source[fromIndex + i];
        }
        return result;
    }

    /**
     * True for a null array or for one with any null row; an empty array gives false.
     */
    public static boolean t(byte[][] array) {
        if (array == null) {
            return true;
        }
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when index fits in the given number of bits, that is when index < 2^bits. Example:
     * u(10, 1023) is true and u(10, 1024) is false. A negative index throws IllegalStateException
     * instead of returning false.
     */
    public static boolean u(int bits, long index) {
        if (index < 0) {
            throw new IllegalStateException("index must not be negative");
        }
        return index < (1L << bits);
    }
}
