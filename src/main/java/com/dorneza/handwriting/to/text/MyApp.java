/*
 * Runs at application start. It records the app context, initialises Firebase, then configures
 * Firebase Remote Config step by step: a one-hour minimum fetch interval, defaults parsed from
 * res/xml/remote_config_defaults, and a fetch followed by activation. The remote-config steps
 * reach directly into the instance's executor, defaults cache and fetch handler, and chain tasks
 * with onSuccessTask so activation runs only after each earlier step succeeds. Afterwards it sets
 * the Mobile Ads request configuration, starts Mobile Ads and initialises AppsFlyer.
 */
package com.dorneza.handwriting.to.text;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.appsflyer.AppsFlyerLib;
import util.AppUtils;
import remoteconfig.RemoteConfigCall;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import remoteconfig.ActivateTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fetch.FetchContinuation;

import configdata.ConfigFetcher;
import configdata.ConfigMetadata;
import remoteconfig.ConfigSnapshot;

import executors.DirectExecutor;

import com.google.android.gms.ads.RequestConfiguration;

import init.AdsInitListener;

import steps.TaskSteps;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MyApp extends Application {
    public static final int zero = 0;

    @Override
    public final void onCreate() {
        // Runs the TaskSteps continuations below; the activation step uses remoteConfig's executor
        // instead.
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        super.onCreate();
        // Stores the application in a static field of AppUtils, so this has to run before
        // anything that reads AppUtils.appContext.
        AppUtils.appContext = this;

        // The default FirebaseApp must exist before FirebaseRemoteConfig.getInstance() on the next
        // line.
        FirebaseApp.initializeApp(this);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings settingsBuilder = new FirebaseRemoteConfigSettings();
        // 3600 seconds is one hour between fetches.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        Executor executor = remoteConfig.executor;
        // Settings are applied on remote config's own executor, and the returned Task is not
        // waited on.
        Tasks.call(executor, new RemoteConfigCall(2, remoteConfig, settings));

        // read the remote config defaults from res/xml
        Context context = remoteConfig.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Parsing: START_TAG remembers the tag name, TEXT stores the key or value text,
                // and the END_TAG of "entry" commits the pair. For example,
                // <entry><key>a</key><value>1</value></entry> adds a→1, while an entry with no
                // value is logged and skipped.
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Resetting after every entry keeps one entry's key or value from
                            // carrying into the next.
                            key = null;
                            value = null;
                        }
                        // Clearing tagName on every end tag means text after a closed tag is not
                        // taken as that tag's content.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text inside any tag other than key or value is logged and ignored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse errors only log. Pairs read before the failure stay in defaults and are still
            // used below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // A JSONException while building the snapshot breaks out of this labeled block and skips
        // the cache write. Otherwise the snapshot goes into defaultsCache and TaskSteps(24) runs
        // on success.
        setDefaults:
        {
            ConfigSnapshot defaultsSnapshot;
            try {
                Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                JSONArray firstEmptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                JSONArray secondEmptyArray = new JSONArray();
                // JSONObject(Map) takes the string pairs as the config values; the empty arrays,
                // the empty object and 0L fill the snapshot's other slots.
                JSONObject configs = new JSONObject(defaults);
                defaultsSnapshot = new ConfigSnapshot(configs, fetchTime, firstEmptyArray, emptyObject, 0L,
                        secondEmptyArray);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break setDefaults;
            }
            remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(directExecutor, new TaskSteps(24));
        }

        // fetch and activate the remote config
        ConfigFetcher fetcher = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetcher.metadata;
        long defaultInterval = ConfigFetcher.DEFAULT_MIN_FETCH_INTERVAL;
        // Uses the stored interval if one exists, otherwise ConfigFetcher's default.
        long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        HashMap headers = new HashMap<>(fetcher.customHeaders);
        // The header is added to a copy, so fetcher.customHeaders itself is unchanged.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedTask = fetcher.fetchedCache.get();
        FetchContinuation continuation = new FetchContinuation(fetcher, minimumFetchInterval, headers);
        // Chain: the cached fetch result feeds FetchContinuation on fetcher's executor, then
        // TaskSteps(25), then ActivateTask on remoteConfig's executor. A failure at any step skips
        // every onSuccessTask after it.
        cachedTask.continueWithTask(fetcher.executor, continuation)
                .onSuccessTask(directExecutor, new TaskSteps(25))
                .onSuccessTask(executor, new ActivateTask(remoteConfig));

        Arrays.asList(new String[]{"D6C44133DA2B89D780BD4F240183C180", "688E857D28D499834B4ADF7A9235B300",
                "9B9953C9BDBA8C9B1FDB73EBCA5A5B81", "d1efac88-85df-4bca-884c-a961dd2cca3a",
                "BB8F1823BC466D93D46F7CD2248981B8"});
        ArrayList testDeviceIds = new ArrayList<>();
        // Uses an empty test-device list and -1, the SDK's "unspecified" value, for both int
        // settings. It is set before MobileAds.initialize, so it applies from the start.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));
        MobileAds.initialize(this, new AdsInitListener());

        // No conversion listener is passed (null).
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
    }
}
