/*
 * Serves as one callback object for many unrelated listener interfaces: target holds the object a
 * callback acts on, and type, fixed at construction, picks the branch only in onFailure,
 * onAdLoaded, then(Task) and onUserEarnedReward. The other methods ignore type and cast target
 * straight to the class they need. A listener therefore works only when it is passed to the
 * interface that matches the object it was built with; a mismatch fails with ClassCastException
 * when the callback fires. The type-14 constructor ties onSuccess and onFailure to one latch, so a
 * waiting thread is released on either outcome.
 */
package ads.wrapper;

import adcache.CachedAdEntry;

import adcore.RewardListener;

import adevents.AdLoadedListener;

import adload.AdLoadTarget;

import adruntime.AdRuntime;

import adstore.StoredAdEntry;

import analytics.EventReceiver;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import app.ads.AdapterBinding;
import app.ads.CallbackTask;

import app.parcel.AppMeasurementService;
import app.parcel.ConsentCodes;
import app.parcel.ConsentState;
import app.parcel.EventLogger;
import app.parcel.MeasurementHost;
import app.parcel.ServiceLogger;

import auth.RecaptchaRequest;

import checks.Ensure;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.ads.zzalg;
import com.google.android.gms.internal.ads.zzall;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.android.gms.internal.ads.zzcag;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import common.SourceProvider;

import connection.ProofRequest;

import connector.AnalyticsConnector;
import connector.AnalyticsConnectorImpl;

import graphics.InsetValues;

import helpers.StringUtils;

import interstitial.InterstitialAdTarget;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import layout.RelativePadding;

import logging.Logger;

import material.MenuPresenter;
import material.PaddingInsetsListener;
import material.ScrimInsetsLayout;

import registry.DefaultTarget;

import reward.RewardInfo;

import service.ServiceException;

import signals.SignalGenerator;
import signals.WebViewResult;

import stream.ByteArrayInput;
import stream.InputReader;
import stream.ReadResult;

import tasks.FailureListener;
import tasks.SuccessListener;

import token.TokenManager;
import token.TokenRefresher;

import viewcompat.InsetsDispatcher;
import viewcompat.InsetsListener;
import viewcompat.ViewDirection;
import viewcompat.ViewInvalidator;
import viewcompat.WindowInsetsWrapper;

/**
 * One callback object for many listener interfaces; {@code type} selects the
 * behaviour of the methods that are shared between several uses.
 */
public final class MultiListener
        implements MediaViewListener, zzalg, zzfve, com.google.android.gms.common.internal.c_2,
        EventLogger, PaddingInsetsListener, InsetsListener, SuccessListener, FailureListener,
        OnFailureListener,
        Continuation,
        EventReceiver, SuccessContinuation,
        SourceProvider, AdLoadedListener,
        RewardListener {

    /**
     * Each of the four branching methods handles one value (14, 25, 16 or 27) and sends every
     * other value to its default case, including the 20, 5 and 12 set by the constructors below.
     */
    public final int type;

    /**
     * Public and mutable, and left null by the SwipeDismissBehavior constructor, so that instance
     * must not receive any callback that dereferences target.
     */
    public Object target;

    public MultiListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 20 matches no branch, so every branching method takes its default path with
     * DefaultTarget.INSTANCE as target.
     */
    public MultiListener() {
        type = 20;
        target = DefaultTarget.INSTANCE;
    }

    /**
     * Yields UNINITIALIZED unless value is exactly one character, which ConsentCodes.fromCode maps
     * to a ConsentState; for example, null or a two-character string stays UNINITIALIZED. The
     * resulting state becomes target with type 5.
     */
    public static MultiListener fromString(String value) {
        ConsentState result = ConsentState.UNINITIALIZED;

        if (!TextUtils.isEmpty(value)) {
            // Because value is non-empty here, a length of at most one means exactly one
            // character.
            boolean extra = value.length() <= 1;
            if (extra) result = ConsentCodes.fromCode(value.charAt(0));
        }

        return new MultiListener(result, 5);
    }

    public MultiListener(SwipeDismissBehavior behavior) {
        type = 12;

        // Both constants already lie between 0 and 1, so the clamps leave 0.1 and 0.6 unchanged;
        // the behaviour object is configured here but not stored in target.
        behavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);

        behavior.d = 0;
    }

    public MultiListener(StringUtils helper) {
        type = 14;
        // The helper argument is not kept; with a count of one, a single onSuccess call or type-14
        // onFailure call releases every thread awaiting the latch.
        target = new CountDownLatch(1);
    }

    @Override
    public Task then(Object object) {
        // Ignores the incoming value and always continues with an already successful task holding
        // TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public void onEvent(Bundle bundle) {
        // Requires target to be an AnalyticsConnectorImpl; every received bundle is logged with
        // the fixed strings clx and _ae.
        AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) ((AnalyticsConnector) target);

        analytics.logEvent(bundle, "clx", "_ae");
    }

    @Override
    public void logEventForApp(String appId, String name, Bundle bundle) {
        // With no app id the event is not logged: the name is reported as an error if the host's
        // service exists, and dropped without any trace if the service is null. With an id, appId,
        // name and bundle are packed into a task that is posted through target.zzl().
        if (TextUtils.isEmpty(appId)) {
            AppMeasurementService service = ((MeasurementHost) target).service;
            if (service != null) {
                ServiceLogger logger = service.logger;
                AppMeasurementService.checkInitialized(logger);
                logger.errors.log("AppId not known when logging event", name);
                return;
            }
        } else {
            ((MeasurementHost) target).zzl().post(new androidx.appcompat.view.menu.h_2(18, this, appId, name, bundle));
        }
    }

    /**
     * Adds the insets to the stored padding and applies it relative to layout direction, leaving
     * the top as stored. For example, with a left inset of 10 and a right inset of 20 in a
     * right-to-left view, start grows by 20 and end by 10. The padding is mutated in place, so a
     * padding object reused across calls keeps accumulating, and the insets are returned
     * unconsumed.
     */
    @Override
    public WindowInsetsWrapper onApplyInsetsWithPadding(View view, WindowInsetsWrapper insets, RelativePadding padding) {
        padding.bottom += insets.getBottom();

        // layout direction 1 is right-to-left
        boolean isRtl = ViewDirection.getLayoutDirection(view) == 1;
        int left = insets.getLeft();
        int right = insets.getRight();
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;

        ViewDirection.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Both casts are applied to target, so target must be both a ScrimInsetsLayout and a
        // NavigationView.
        ScrimInsetsLayout holder = (ScrimInsetsLayout) target;
        // The rect is created once and then overwritten on each call.
        if (holder.insetsRect == null) {
            holder.insetsRect = new Rect();
        }

        holder.insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());

        MenuPresenter menu = ((NavigationView) target).i;

        int top = insets.getTop();

        // The top padding is recomputed only when the top inset changes. For example, a new top
        // inset of 24 becomes the menu's top padding if the header container has no children and
        // applyTopInset is set; with any header child the padding becomes 0.
        if (menu.lastTopInset != top) {
            menu.lastTopInset = top;

            boolean shouldEnableTopInset = menu.headerContainer.getChildCount() == 0 && menu.applyTopInset;
            int topInset = shouldEnableTopInset ? menu.lastTopInset : 0;

            View menuContainer = menu.menuView;
            menuContainer.setPadding(0, topInset, 0, menuContainer.getPaddingBottom());
        }

        // The bottom inset is reapplied on every call, keeping whatever top padding was set above.
        menu.menuView.setPadding(0, menu.menuView.getPaddingTop(), 0, insets.getBottom());
        InsetsDispatcher.dispatch(menu.headerContainer, insets);

        // Drawing is skipped when all insets are zero or when there is no inset drawable to paint.
        holder.setWillNotDraw(insets.impl.getInsets().equals(InsetValues.ZERO)
                || ((ScrimInsetsLayout) target).insetDrawable == null);

        ViewInvalidator.postInvalidateOnAnimation(holder);

        return insets.impl.consume();
    }

    @Override
    public ReadResult open(String name) {
        // The name is ignored: every call wraps the byte array held in target in a new input and
        // reader.
        byte[] array = (byte[]) target;
        ByteArrayInput input = new ByteArrayInput(array);
        InputReader reader = new InputReader(input);

        return new ReadResult(reader);
    }

    @Override
    public void zza(zzall error) {
        ((zzcag) target).zze(error);
    }

    @Override
    public void onFailure(final Exception e) {
        // Type 14 releases the latch for any exception. Other types act only on ServiceException
        // and ignore every other exception.
        switch (type) {
            case 14:
                ((CountDownLatch) target).countDown();
                return;
            default:
                if (e instanceof ServiceException) {
                    TokenManager tokenInstanceID = (TokenManager) target;
                    TokenRefresher.LOGGER.log("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = tokenInstanceID.refresher;

                    // back off by doubling the delay up to 960 seconds, otherwise restart at 30
                    int counter = (int) refresher.delaySeconds;
                    // For example, a delay of 240 becomes 480 and 480 becomes 960, while 960 stays
                    // as it is; a value outside the listed steps, such as 0 or 45, resets to 30.
                    switch (counter) {
                        case 30:
                        case 60:
                        case 120:
                        case 240:
                        case 480:
                            refresher.delaySeconds *= 2;
                            break;
                        case 960:
                            break;
                        default:
                            refresher.delaySeconds = 30;
                            break;
                    }
                    long currentTime = System.currentTimeMillis();
                    // The same seconds value sets both the logged time and the posted delay, so a
                    // delay of 60 gives now plus 60000 ms for both.
                    refresher.nextRefreshTimeMillis = currentTime + refresher.delaySeconds * 1000;

                    Logger timelineLogger = TokenRefresher.LOGGER;
                    timelineLogger.log("Scheduling refresh for " + refresher.nextRefreshTimeMillis);
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000);
                }
        }
    }

    @Override
    public void onConnectionFailed(ProofRequest result) {
        ((p_2) target).onConnectionFailed(result);
    }

    /**
     * None of the MediaView events except onComplete need any action.
     */
    @Override
    public void onEnterFullscreen(MediaView view) {
    }

    @Override
    public void onExitFullscreen(MediaView view) {
    }

    @Override
    public void onPause(MediaView view) {
    }

    @Override
    public void onPlay(MediaView view) {
    }

    @Override
    public void onVolumeChange(MediaView view, float volume) {
    }

    @Override
    public void onFullscreenForeground(MediaView view) {
    }

    @Override
    public void onFullscreenBackground(MediaView view) {
    }

    @Override
    public void onComplete(MediaView view) {
        // Video completion is forwarded only when the mapper's ad callback is set; otherwise it is
        // dropped.
        if (((NativeAdMapper) target).adCallback != null) {
            ((NativeAdMapper) target).adCallback.onVideoComplete();
        }
    }

    @Override
    public void onAdLoaded() {
        // Both branches store binder.target in the adapter's loadedAds under the listener's id.
        // Type 25 casts the entry as a CachedAdEntry and every other type casts it as a
        // StoredAdEntry, so the cast fails if the entry's class does not match the type.
        switch (type) {
            case 25:
                CallbackTask binder = (CallbackTask) target;
                ((AdapterBinding) binder.adapter).loadedAds.put(binder.listener.id, (CachedAdEntry) binder.target);
                break;
            default:
                CallbackTask binder2 = (CallbackTask) target;
                ((AdapterBinding) binder2.adapter).loadedAds.put(binder2.listener.id, (StoredAdEntry) binder2.target);
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (type) {
            case 16:
                RecaptchaRequest request = (RecaptchaRequest) target;
                Task result;
                // On failure the request still executes, with the fixed string NO_RECAPTCHA in
                // place of a token, so this branch returns the task from request.execute either
                // way.
                if (!task.isSuccessful()) {
                    Throwable exception = task.getException();
                    Ensure.checkNotNull(exception);

                    String message = exception.getMessage();
                    android.util.Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + message + "\n\n Failing open with a fake token.");

                    result = request.execute("NO_RECAPTCHA");
                } else {
                    String response = (String) task.getResult();
                    result = request.execute(response);
                }
                return result;
            default:
                // getResult rethrows an IOException from the task unchanged; any other task
                // failure surfaces as a RuntimeExecutionException.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    // Keys are checked in this order: registration_id, then unregistered, then
                    // error. For example, a bundle whose error is RST throws INSTANCE_ID_RESET,
                    // and an error of FOO throws an IOException with message FOO. A bundle with
                    // none of the three keys is logged and throws SERVICE_NOT_AVAILABLE, as does a
                    // null bundle.
                    String registrationId = bundle.getString("registration_id");
                    if (registrationId == null) {
                        registrationId = bundle.getString("unregistered");
                        if (registrationId != null) {
                            return registrationId;
                        }
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            // 21 is the length of the Unexpected response: prefix, so the builder
                            // is sized for the full message.
                            int tupleCount = 21;
                            String valueString = String.valueOf(bundle);
                            int componentCount = valueString.length();
                            StringBuilder trackTime = new StringBuilder(tupleCount + componentCount);
                            String xylemFormat = "Unexpected response: ";
                            trackTime.append(xylemFormat).append(valueString);
                            // The new Throwable attaches the current stack trace to the warning.
                            Log.w("FirebaseInstanceId", trackTime.toString(), new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        return registrationId;
                    }
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override
    public void onUserEarnedReward(RewardInfo reward) {
        // Type 27 notifies the callback of an interstitial target, and every other type notifies
        // the callback of an AdLoadTarget; the reward details are not passed on.
        switch (type) {
            case 27:
                ((InterstitialAdTarget) target).callback.onUserEarnedReward();
                break;
            default:
                ((AdLoadTarget) target).callback.onUserEarnedReward();
        }
    }

    @Override
    public void zzb(Object result) {
        // The result must be a WebViewResult or the cast throws; after that, success is only
        // logged.
        WebViewResult observer = (WebViewResult) result;
        zzbzo.zze("Initialized webview successfully for SDKCore.");
    }

    @Override
    public void zza(Throwable error) {
        // The failure is handled in three steps, in order. It is reported to the runtime's
        // exception reporter with this method's source name. It is then emitted as an sgf event
        // through the generator's sink and context, with the error message as sgf_reason. Finally
        // it is logged.
        AdRuntime.instance.exceptionReporter.zzu(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");

        SignalGenerator hostshield = (SignalGenerator) target;
        com.bumptech.glide.d_2.M(hostshield.eventSink, hostshield.eventContext, "sgf", new Pair<>("sgf_reason", error.getMessage()));

        zzbzo.zzh("Failed to initialize webview for loading SDKCore. ", error);
    }

    /**
     * Requires a CountDownLatch target, as set by the type-14 constructor; each success counts the
     * latch down whatever the type is.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }
}
