/*
 * Shows the result of one handwriting scan, built around a single ScanItem that every part of the
 * screen reads and changes. The item comes from a JSON intent extra, from the cached scan history
 * by key, or is a new empty one. onCreate then takes one of three paths: it shows text handed over
 * from the multiple-scan flow, starts extraction at once, or opens a crop screen first. A
 * smart-correction result reaches onSmartCorrectionResult through parseSmartCorrection and
 * refreshes the text, title and magic item. model.resolved decides which text and title are shown,
 * and a model loaded from storage is written back to ScanHistory on pause. The bottom bar copies,
 * shares, saves, switches to the image or toggles magic, while ads and the review prompt follow
 * subscription state, preference counters and remote config.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.ScanHistory;
import app.ads.ScanImageUtility;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import ui.GuideAndReviewHandler;

import app.tasks.Task;

import scan.cache.ScanEntry;
import scan.cache.ScanItem;

import com.dorneza.handwriting.to.text.R;
import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.dorneza.handwriting.to.text.views.HTTImageView;
import util.AppUtils;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.ClipData;
import app.multi.ScanListHolder;

import ui.ViewClickHandler;
import app.receivers.HistoryStore;
import app.handlers.ResultHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.util.TitleUtils;

import app.correction.CorrectionTask;

import app.core.Logger;

import app.callbacks.ClickHandler;
import app.callbacks.CropCompleteListener;
import app.callbacks.DelayedRunnable;
import app.listeners.ScanBroadcastReceiver;
import app.listeners.TextChangeWatcher;
import app.listeners.SaveClickListener;
import app.listeners.ExtensionRadioListener;
import app.listeners.DialogDismissListener;

import android.content.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import app.licenses.ServiceCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.review.ReviewManager;

import app.review.client.ReviewHelper;

import app.review.service.ReviewService;

import app.review.request.ReviewException;
import app.review.request.ReviewRunnable;

import app.review.tasks.TaskSource;

import config.StoragePaths;

import com.canhub.cropper.CropImageView.CropResult;

/**
 * Set as the bottom bar's item listener in onCreate and again in onSmartCorrectionResult.
 */
public class TextExtractActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {

    /**
     * Base for the result code: onBackPressed returns DEFAULT_CODE + 111.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Save file name without its extension; reset to the current time in milliseconds when the
     * save dialog opens and replaced as the user types.
     */
    public String fileName;
    public ScanItem model;
    /**
     * True only when the model came from the intent JSON or the history cache. onPause saves only
     * while it is set, and saveModel clears it.
     */
    public boolean hasStoredModel = false;
    /**
     * True while the text view is showing; setImageMode flips it on every call.
     */
    public boolean showTextMode = true;
    public String fileExtension = ".txt";
    public CorrectionTask correctionTask = null;
    public ScanImageUtility imageLoader;
    public Toolbar toolbar;
    public TextView giftText;
    public LinearLayout giftStatusLayout;
    /**
     * Set once the user taps the magic item; after that onSmartCorrectionResult no longer picks
     * the corrected version by itself.
     */
    public boolean magicUserToggled = false;
    /**
     * Cleared under the activity lock after each programmatic text update; while it is set,
     * onSmartCorrectionResult does not auto-select the correction.
     */
    public boolean isUpdatingText = false;
    /**
     * Opens UpgradeActivityNew from the premium menu icon; its result goes to a ScanListHolder of
     * kind 13.
     */
    public final ActivityResultLauncher<Intent> upgradeLauncher;

    /**
     * Whether smart correction still counts as running; onCreate sets it from model.isExpired()
     * and waitForMagicTimeout reads it.
     */
    public boolean magicRunning = false;
    /**
     * Built in onCreate for this model's uuid, registered in onResume and unregistered in onPause,
     * so it only listens while the screen is in front.
     */
    public ScanBroadcastReceiver correctionReceiver = null;

    public EditText textArea;
    public EditText titleInput;
    public HTTImageView sourceImage;
    public AppPrefs prefs;

    public BottomNavigationView bottomNav;

    public TextExtractActivity() {
        // Both launchers are registered in the constructor, because the Activity Result API
        // accepts registration only before the activity reaches STARTED.
        upgradeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanListHolder(this, 13));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultHandler(this, 15));
    }

    /**
     * Locks or unlocks both text fields together. Turning off focusable-in-touch-mode stops taps
     * from focusing a field, clearing focus drops a field the user was already in, and the
     * background drawable shows which state applies.
     */
    public final void setInputLocked(boolean locked) {
        Log.d("TextExtractActivity","DANA LOCK "+locked);
        textArea.setFocusableInTouchMode(!locked);
        titleInput.setFocusableInTouchMode(!locked);

        if (locked) {
            textArea.clearFocus();
            titleInput.clearFocus();
        }

        int bg = locked
                ? R.drawable.edittext_radius_background_disabled
                : R.drawable.edittext_radius_background_enabled;

        textArea.setBackgroundResource(bg);
        titleInput.setBackgroundResource(bg);
    }
    /**
     * Colors the magic item by model state: enabled shows blue when model.isResolved() and white
     * otherwise, disabled is always dark gray, and the same list tints icon and label. Returns
     * without change when the item is not in the bar, as after onCreate removed it.
     */
    public final void applyMagicIconTint() {
        BottomNavigationItemView magicItem =
                bottomNav.findViewById(R.id.magic_item);

        if (magicItem == null) return;

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        int[] colors = new int[]{
                model.isResolved() ? Color.BLUE : Color.WHITE,
                Color.DKGRAY
        };

        ColorStateList tintList = new ColorStateList(states, colors);

        magicItem.setIconTintList(tintList);
        magicItem.setTextColor(tintList);
    }
    /**
     * Reports a save outcome. The path shown is StoragePaths.baseDir + fileName + fileExtension,
     * so a name "notes" with ".txt" shows baseDir followed by "notes.txt". Only a successful save
     * goes on to checkReviewAndInterstitial.
     */
    public final void showSaveResult(boolean saved) {

        String path = StoragePaths.baseDir + fileName + fileExtension;
        if (saved) {
            final Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.extractMainLayout),
                            getString(R.string.saved_success_) + path,
                            Snackbar.LENGTH_LONG);

            snackbar.setAction("Open", new ClickHandler(this, 1));
            snackbar.show();
            checkReviewAndInterstitial();

        } else {
            Toast.makeText(this, getString(R.string.fail_create_file_), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The progress text appears only when show_image_while_loading is on, while hideProgress hides
     * both views whatever the flag.
     */
    public final void showProgress() {
        findViewById(R.id.linearProgress).setVisibility(View.VISIBLE);
        if (showImageWhileLoading()) {
            findViewById(R.id.progressText).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Elapsed time is measured from model.startTimeNanos. For example, with magic_timeout_ms 5000
     * and 1200 ms elapsed while magicRunning, the fields lock and a DelayedRunnable of kind 3 is
     * posted for 3800 ms. With magicRunning false or 5000 ms or more elapsed, input unlocks and
     * progress hides at once.
     */
    public final void waitForMagicTimeout() {
        long elapsed = System.nanoTime() - model.startTimeNanos;
        long elapsedMs = TimeUnit.NANOSECONDS.toMillis(elapsed);
        long timeout = FirebaseRemoteConfig.getInstance()
                .getLong("magic_timeout_ms");
        if (!magicRunning || elapsedMs >= timeout) {
            // Magic finished already or was never started
            setInputLocked(false);
            hideProgress();
        } else {
            // Magic has started but hasn't finished yet, wait for total timeout.
            setInputLocked(true);
            // A Handler built without arguments uses the calling thread's looper, which is the
            // main thread here, so the delayed runnable runs on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(
                    new DelayedRunnable(this, 3),
                    timeout - elapsedMs);
        }
    }


    @Override
    public final void onBackPressed() {
        // Returns result code 111 to whoever started this screen.
        super.setResult(DEFAULT_CODE + 111);
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Order matters here: the model is loaded before the title, magic item and receiver are set
     * up, and the text watchers are attached last so the text set during creation does not trigger
     * them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_extract);
        prefs=AppPrefs.get(this);
        toolbar = findViewById(R.id.toolbarTextExtract);
        giftStatusLayout = toolbar.findViewById(R.id.giftStatusLayoutToolbar);
        giftText = toolbar.findViewById(R.id.tvGiftToolbar);

        if (giftStatusLayout != null) {
            giftStatusLayout.setOnClickListener(new ViewClickHandler(this, 7));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // First source: the whole model serialized as JSON. A parse failure is recorded and leaves
        // modelLoaded false, so the key lookup below is tried next.
        String json = getIntent().getStringExtra("SERAILIZED_MODEL");
        boolean modelLoaded = false;
        if (json != null) {
            try {
                this.model = ScanItem.gson.fromJson(json, ScanItem.class);
                this.magicRunning = model.isExpired();
                modelLoaded = true;
                hasStoredModel = true;
            } catch (JsonParseException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        // Second source: the key is looked up in the cached history list. A missing cache or an
        // unknown key leaves modelLoaded false.
        if (!modelLoaded) {
            String modelKey = getIntent().getStringExtra("MODEL_KEY");
            if (modelKey != null) {
                ScanListHolder store = ScanHistory.INSTANCE.cachedList;
                ScanEntry handle;
                if (store == null) {
                    handle = null;
                } else {
                    handle = (ScanEntry) ((HistoryStore) store.target).find(modelKey);
                }
                if (handle != null) {
                    this.model = handle.get();
                    this.magicRunning = model.isExpired();
                    modelLoaded = true;
                    hasStoredModel = true;
                }
            }
        }

        // Fallback: a new empty ScanItem. hasStoredModel stays false, so onPause does not write it
        // back.
        if (!modelLoaded) {
            this.model = new ScanItem();
        }

        // Get reference to views and modes
        textArea = findViewById(R.id.text_area);
        bottomNav = findViewById(R.id.bottom_nav_menu);
        sourceImage = findViewById(R.id.sourceImageView);
        titleInput = findViewById(R.id.scan_title);
        bottomNav.setOnItemSelectedListener(this);
        // A missing title is generated and stored on the side the model currently shows: the
        // correction's title when resolved, the label otherwise.
        if (TitleUtils.isEmpty(model.getTitle())) {
            String title = TitleUtils.generate();

            if (model.isResolved()) {
                model.correction.setTitle(title);
            } else {
                model.label = title;
            }
        }
        titleInput.setText(model.getTitle());
        magicUserToggled = false;
        // The magic item stays only when both remote flags are on, and it starts enabled only if
        // the model already has a correction. Otherwise it is removed from the menu, so later
        // lookups of magic_item can return null.
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_magic_tool")
                && FirebaseRemoteConfig.getInstance().getBoolean("show_magic_toggle")) {
            MenuItem magicItem = bottomNav.getMenu().findItem(R.id.magic_item);
            magicItem.setEnabled(model.hasCorrection());
            applyMagicIconTint();
        } else {

            bottomNav.getMenu().removeItem(R.id.magic_item);
        }

        imageLoader = new ScanImageUtility(this);
        correctionTask = new CorrectionTask(this);

        // Setup banner ad - do not show for premium users
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // Subscribers get no banner. The adaptive size takes the screen width in dp, for example
        // 1080 px at density 3.0 gives 360. The banner is kept in the static AdManager.adView,
        // which onDestroy releases.
        if (!AppPrefs.get(this).isSubscribed()) {
            AdManager.adView = new AdView(TextExtractActivity.this);
            AdManager.adView.setAdUnitId(getResources().getString(R.string.banner_unit_id));
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            AdManager.adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdManager.adView.loadAd(adRequest);
            if (AdManager.adView != null) {
                // A view can have only one parent, so a banner still attached to another layout is
                // detached before being added here.
                if (AdManager.adView.getParent() != null) {
                    ((ViewGroup) AdManager.adView.getParent()).removeView(AdManager.adView);
                }
                adContainer.addView(AdManager.adView);
            }
        }

        AdManager.loadNativeAd(false, this);

        final boolean fromMultiple = getIntent().getBooleanExtra("FROM_MULTIPLE_ACTIVITY", false); // If returning from Multiple Scan
        final String scannedImageUri = getIntent().getStringExtra("SOURCE_IMAGE_URI");
        Log.d("uri__:", scannedImageUri + " =");
        correctionReceiver = new ScanBroadcastReceiver(this, model.uuid);
        findViewById(R.id.cropContinue)
                .setOnClickListener(new ClickHandler(this, 0));
        String noText = "No Text Found";
        // A failure while applying the image source or the handed-over correction is recorded, and
        // creation carries on.
        try {
            if (scannedImageUri != null) {
                model.source = scannedImageUri;
            }
            sourceImage.setModel(model);
            if (fromMultiple) {
                parseSmartCorrection(getIntent());
                // Text still null or empty after the handed-over correction becomes the "No Text
                // Found" placeholder.
                if (model.getText() == null||model.getText().isEmpty()) {
                    synchronized (TextExtractActivity.this) {
                        model.setText(noText);
                        isUpdatingText = false;
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Long handed-over text gets a smaller font: more than 800 characters gives 16, more than
        // 300 gives 17, and anything shorter keeps the layout's size. For example, 500 characters
        // gives 17.
        if (fromMultiple) {
            final int LONG_TEXT_LENGTH = 800;
            final int MEDIUM_TEXT_LENGTH = 300;
            final int SMALL_TEXT_SIZE = 16;
            final int MEDIUM_TEXT_SIZE = 17;
            final int textLength = model.getText().length();
            if (textLength > LONG_TEXT_LENGTH) {
                textArea.setTextSize(SMALL_TEXT_SIZE);
            } else if (textLength > MEDIUM_TEXT_LENGTH) {
                textArea.setTextSize(MEDIUM_TEXT_SIZE);
            }
            synchronized (TextExtractActivity.this) {
                // A model that still counts as expired means correction is running: progress
                // shows, and waitForMagicTimeout either unlocks at once or waits out the rest of
                // magic_timeout_ms.
                if (model.isExpired()) {
                    magicRunning = true;
                    showProgress();
                    waitForMagicTimeout();
                }

                setExtractedText(model.getText());
                isUpdatingText = false;
            }
        } else if (model.source == null) {
            imageLoader.startExtraction(null, new ServiceCallback(this, 17), model);
        } else if (!AppPrefs.sharedPreferences.getBoolean("SHOW_CROP_FUNCTIONALITY", true)) {
            setInputLocked(true);
            showProgress();
            Uri uri = Uri.parse(model.source);

            model.angle = AppUtils.getExifRotation(AppUtils.appContext, uri);
            if (showImageWhileLoading()) {
                setImageMode(true);
            }
            imageLoader.startExtraction(uri, new ServiceCallback(this, 17), model);
            sourceImage.setModel(model);

            if (AppPrefs.sharedPreferences.getBoolean("EXTRACT_PAGE_GUIDE", true)) {
                // The copy guide needs all four items, so it is skipped whenever the magic item
                // was removed above.
                if ((bottomNav.findViewById(R.id.copy_item) != null) && (bottomNav.findViewById(R.id.save_item) != null)
                        && (bottomNav.findViewById(R.id.share_item) != null)
                        && (bottomNav.findViewById(R.id.magic_item) != null)) {

                    View copyItem = bottomNav.findViewById(R.id.copy_item);
                    View saveItem = bottomNav.findViewById(R.id.save_item);
                    View shareItem = bottomNav.findViewById(R.id.share_item);
                    View magicItem = bottomNav.findViewById(R.id.magic_item);
                    AppUtils.showCopyGuide(TextExtractActivity.this, copyItem, saveItem, shareItem, magicItem);
                }
            }

            // The review request runs only when the extract count is exactly 5.
            if (AppPrefs.getTextExtractCount() == 5) {
                prefs.setFlagForReviewDialog();
                requestInAppReview();
            }
        } else {
            textArea.setVisibility(View.GONE);
            sourceImage.setVisibility(View.GONE);
            findViewById(R.id.scanTitleContainer).setVisibility(View.GONE);
            bottomNav.setVisibility(View.GONE);
            findViewById(R.id.cropContainer).setVisibility(View.VISIBLE);
            CropImageView cropImageView = findViewById(R.id.cropImageView);
            cropImageView.setImageUriAsync(Uri.parse(model.source));
            cropImageView.setOnCropImageCompleteListener(new CropCompleteListener(this));
        }
        // Attached after all the text set above, so those updates do not reach the watchers.
        textArea.addTextChangedListener(new TextChangeWatcher(this, 0));
        titleInput.addTextChangedListener(new TextChangeWatcher(TextExtractActivity.this, 1));
    }

    /**
     * Remote config flag that decides whether the image is shown during extraction, together with
     * the progress text.
     */
    public static boolean showImageWhileLoading() {
        return FirebaseRemoteConfig.getInstance().getBoolean("show_image_while_loading");
    }

    public final void setExtractedText(String text) {
        textArea.setText(text);
    }

    /**
     * Shows either the image or the text and title, and sets the switch icon to the other mode.
     * The flag flips on every call whatever the argument. The switch item passes showTextMode, so
     * true, with text showing, moves to the image and leaves the flag false.
     */
    public final void setImageMode(final boolean showImage) {
        if (showImage) {
            textArea.setVisibility(View.GONE);
            sourceImage.setVisibility(View.VISIBLE);
            findViewById(R.id.scanTitleContainer).setVisibility(View.GONE);
            bottomNav.getMenu().findItem(R.id.switch_item).setIcon(R.drawable.ic_baseline_font_download_24);
        } else {
            findViewById(R.id.scanTitleContainer).setVisibility(View.VISIBLE);
            sourceImage.setVisibility(View.GONE);
            textArea.setVisibility(View.VISIBLE);
            bottomNav.getMenu().findItem(R.id.switch_item).setIcon(R.drawable.ic_image_white);
        }
        bottomNav.invalidate();
        showTextMode = !showTextMode;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.premium_icon_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like back, so it also returns result code 111.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (menuItem.getItemId() == R.id.premium_icon) {
            Intent intent = new Intent(TextExtractActivity.this, UpgradeActivityNew.class);
            upgradeLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users do not see the gift status. Other users see it and get a DelayedRunnable
        // of kind 2, which runs at once because runOnUiThread is already on the main thread.
        if (AppPrefs.isPremium()) {
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.GONE);
            }
        } else {
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.VISIBLE);
            }
            runOnUiThread(new DelayedRunnable(this, 2));
        }
        // Paired with unregisterReceiver in onPause, so each resume registers the receiver once.
        if (correctionReceiver != null) {
            registerReceiver(correctionReceiver, new IntentFilter("com.dorneza.handwriting.to.text.SMART_CORRECTION"));
        }
    }

    /**
     * Starts an in-app review through ReviewManager. Without a review service the request is a
     * Task already failed with a ReviewException, so both paths end with a Task whose completion
     * goes to GuideAndReviewHandler of kind 2.
     */
    public final void requestInAppReview() {

        Context context = getApplicationContext();

        if (context == null) {
            context = this;
        }
        ReviewManager reviewManager = new ReviewManager(new ReviewHelper(context));
        ReviewHelper helper = (ReviewHelper) reviewManager.helper;
        Object[] args = {helper.packageName};
        Logger logger = ReviewHelper.LOGGER;
        logger.info("requestInAppReview (%s)", args);
        ReviewService service = helper.service;
        Task request;
        if (service == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException exception = new ReviewException(-1, 1);
            request = new Task(4);
            request.setException(exception);
        } else {
            TaskSource source = new TaskSource();
            service.execute(new ReviewRunnable(helper, source, source, 3), source);
            request = source.task;
        }
        request.addOnCompleteListener(new GuideAndReviewHandler(2, this, reviewManager));
    }


    /**
     * Picks a delayed follow-up from the review flag and the extract count. If the flag is unset
     * and the count is not 2, kind 1 runs after 700 ms only on multiples of 3, such as 3, 6 or 9,
     * and a count of 4 posts nothing. If the flag is set or the count is 2, kind 0 runs after 600
     * ms.
     */
    public final void checkReviewAndInterstitial() {
        if (!AppPrefs.sharedPreferences.getBoolean("IS_REVIEW_DIALOG", false) && AppPrefs.getTextExtractCount() != 2) {
            if (AppPrefs.getTextExtractCount() % 3 == 0) {
                new Handler().postDelayed(new DelayedRunnable(this, 1), 700L);
            }
        } else {
            new Handler().postDelayed(new DelayedRunnable(this, 0), 600L);
        }

        Log.d("TextExtractActivity", "checkReviewAndInterstitial: Prefs.getNumberOfTextExtract() - " + AppPrefs.getTextExtractCount());
    }

    public final void hideProgress() {
        findViewById(R.id.linearProgress).setVisibility(View.GONE);
        findViewById(R.id.progressText).setVisibility(View.GONE);
    }

    /**
     * Reads a correction passed as JSON in the intent. An absent extra returns at once, and a
     * parse failure is recorded while the model stays as it was.
     */
    public final void parseSmartCorrection(Intent data) {
        String json = data.getStringExtra("SMART_CORRECTION_RESULT");
        if (json == null) return;
        try {
            HTTSmartCorrectionResult result = new Gson().fromJson(json, HTTSmartCorrectionResult.class);
            // startTimeNanos and correction are set under the activity lock, the same monitor the
            // text updates use.
            synchronized (this) {
                model.startTimeNanos = 0;
                model.correction = result;
                hideProgress();
            }
            // Called outside the lock; it sets the same two fields again and refreshes the views.
            onSmartCorrectionResult(result);
        } catch (JsonParseException e) {
            Log.d("TextExtractActivity", "Faild to parse GSON");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public final void onDestroy() {
        // The banner built from this screen is destroyed and let go, so the static field does not
        // keep this activity.
        if (AdManager.adView != null && AdManager.adView.getContext() == this) {
            AdManager.adView.destroy();
            AdManager.adView = null;
        }
        super.onDestroy();
    }

    /**
     * The receiver is unregistered first, and a stored model is saved before the history list
     * refreshes, so the refresh can include the saved result.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (correctionReceiver != null) {
            unregisterReceiver(correctionReceiver);
        }
        if (hasStoredModel) {
            saveModel();
        }
        ScanHistory.INSTANCE.refresh();
    }


    /**
     * Handles the crop screen's outcome. The fields lock, progress shows, and the image view is
     * shown when show_image_while_loading is on.
     */
    public final void onCropResult(final CropResult cropData) {
        setInputLocked(true);
        showProgress();
        if (showImageWhileLoading()) {
            setImageMode(true);
        }
        Uri uri;
        // A crop counts as successful only with a non-null result, no error and a content Uri.
        // Only then are the crop rectangle, the whole-image rectangle and the rotation stored on
        // the model.
        if (cropData != null && cropData.getError() == null && (uri = cropData.getUriContent()) != null) {
            if (model != null) {
                model.boundingBox = cropData.getCropRect();
                model.textBox = cropData.getWholeImageRect();
                model.angle = cropData.getRotation();
            }
            Log.d("crop_result_", uri + " true");
            // Extraction is given model.source, the uncropped image, along with the model holding
            // the crop data just stored; the cropped Uri is only drawn into sourceImage.
            imageLoader.startExtraction(Uri.parse(model.source), new ServiceCallback(this, 17), model);
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(TextExtractActivity.this.getContentResolver(), uri);
                sourceImage.setImageBitmap(bitmap);
            } catch (IOException bitmapIoExcept) {
                final IOException e =
                        new IOException("Could not render image", bitmapIoExcept);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            // A cancelled or failed crop still extracts from model.source, with the crop fields
            // left unchanged.
            Log.d("crop_result_", model.source + " cancel");
            imageLoader.startExtraction(Uri.parse(model.source), new ServiceCallback(this, 17), model);
        }

        // As in onCreate, the review request runs only at an extract count of exactly 5.
        if (AppPrefs.getTextExtractCount() == 5) {
            prefs.setFlagForReviewDialog();
            requestInAppReview();
        }

        if (AppPrefs.sharedPreferences.getBoolean("EXTRACT_PAGE_GUIDE", true)) {
            // Unlike onCreate, this does not check for magic_item, so magicItem can be null when
            // the magic tab has been removed.
            if ((bottomNav.findViewById(R.id.copy_item) != null) && (bottomNav.findViewById(R.id.save_item) != null)
                    && (bottomNav.findViewById(R.id.share_item) != null)
            ) {
                View copyItem = bottomNav.findViewById(R.id.copy_item);
                View saveItem = bottomNav.findViewById(R.id.save_item);
                View shareItem = bottomNav.findViewById(R.id.share_item);
                View magicItem = bottomNav.findViewById(R.id.magic_item);

                AppUtils.showCopyGuide(TextExtractActivity.this, copyItem, saveItem, shareItem, magicItem);
            }
        }

    }

    /**
     * Applies a correction result and unlocks the fields.
     */
    public final void onSmartCorrectionResult(final HTTSmartCorrectionResult result) {
        setInputLocked(false);
        model.startTimeNanos = 0;
        model.correction = result;
        // The && binds tighter than ||, so magic counts as available when the result is non-null
        // and either its text was corrected or it has a non-empty title.
        final boolean isMagicAvailable =
                result != null
                        && (result.isWasTextCorrected()
                        || result.getTitle() != null
                        && !result.getTitle().isEmpty());
        // The corrected version is chosen automatically only when no text update is pending, the
        // user has not toggled magic, magic is available and auto_select_magic is on. resolved
        // then follows model.hasCorrection().
        if (!isUpdatingText
                && !magicUserToggled
                && isMagicAvailable
                && FirebaseRemoteConfig.getInstance().getBoolean("auto_select_magic")) {
            if (model.hasCorrection()) {
                model.resolved = true;
            } else {
                model.resolved = false;
            }
        }

        bottomNav.setOnItemSelectedListener(this);
        MenuItem item = bottomNav.getMenu().findItem(R.id.magic_item);
        // Null when the magic item was removed in onCreate.
        if (item != null) {
            item.setEnabled(isMagicAvailable);
            applyMagicIconTint();
        }
        // Text and title are refreshed from the model, which now reflects the current resolved
        // state.
        synchronized (TextExtractActivity.this) {
            setExtractedText(model.getText());
            titleInput.setText(model.getTitle());
            isUpdatingText = false;
        }


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Writes the model to ScanHistory and clears hasStoredModel, so a later onPause does not save
     * it again.
     */
    public final void saveModel() {
        hasStoredModel = false;
        ScanHistory.INSTANCE.addResult(model);
    }

    /**
     * Bottom bar: copy puts the text on the clipboard, share sends it as plain text, switch flips
     * between text and image, save opens the save dialog and magic toggles between the corrected
     * and the original text and title.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Copy, share and save use the text as currently edited in the text area, not the model's
        // stored text.
        String text = textArea.getText().toString();
        if (id == R.id.copy_item) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(model.getTitle(), text));
            Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.share_item) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, getString(R.string.share_text_)));
        } else if (id == R.id.switch_item) {
            // Passing the current flag makes each tap switch to the other mode.
            setImageMode(showTextMode);
        } else if (id == R.id.save_item) {
            showSaveDialog(text);
        } else if (id == R.id.magic_item) {
            // Marks the choice as the user's, so later results do not override it, then flips
            // between the corrected and original versions.
            magicUserToggled = true;
            model.resolved = !model.resolved;
            synchronized (TextExtractActivity.this) {
                setExtractedText(model.getText());
                titleInput.setText(model.getTitle());
                isUpdatingText = false;
            }
            applyMagicIconTint();
            // The toggled state is saved at once, which also clears hasStoredModel.
            saveModel();
        }
        return true;
    }

    /**
     * The save dialog: a file name (the current time until the user types one), the format
     * (ExtensionRadioListener) and save (SaveClickListener) or cancel.
     */
    public final void showSaveDialog(String text) {
        // Each opening resets the name to the current time in milliseconds and the extension to
        // ".txt".
        fileName = String.valueOf(System.currentTimeMillis());
        fileExtension = ".txt";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View saveDialog = LayoutInflater.from(this).inflate(R.layout.save_dialog, null, false);
        builder.setView(saveDialog);
        // Not cancelable, so only the save or cancel button closes the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        saveDialog.findViewById(R.id.radioSingleMultiple).setVisibility(View.GONE);
        ((TextView) saveDialog.findViewById(R.id.filePath)).setText(StoragePaths.baseDir);
        EditText nameInput = saveDialog.findViewById(R.id.etFolderName);
        nameInput.setHint(R.string.enter_file_name);
        nameInput.setText(fileName + fileExtension);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name is kept without its extension, which the chosen format adds.
                String name = editable.toString().trim();
                // Only the last extension is stripped: "notes.txt" gives "notes", and "a.b.txt"
                // gives "a.b". A name such as ".txt", whose only dot is at index 0, is kept whole.
                int dot = name.lastIndexOf('.');
                fileName = dot > 0 ? name.substring(0, dot) : name;
            }
        });
        ((RadioGroup) saveDialog.findViewById(R.id.radioFormatSelection))
                .setOnCheckedChangeListener(new ExtensionRadioListener(this, nameInput));
        // Save receives the name field, the text captured when the dialog opened, and the dialog.
        saveDialog.findViewById(R.id.save).setOnClickListener(new SaveClickListener(this, nameInput, text, dialog, 1));
        saveDialog.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 2));
    }
}
