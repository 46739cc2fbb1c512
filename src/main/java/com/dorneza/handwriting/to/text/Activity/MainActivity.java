/*
 * Runs the home screen that takes an image from the camera, the document picker or a share intent
 * and passes it on for text extraction: one image goes to TextExtractActivity, several go to
 * MultipleTextExtractActivity. Before dispatching, the code checks premium status, whether a
 * rewarded ad was watched and whether the network is up, and shows a dialog when a check fails.
 * onCreate wires the views, remote-config switches, billing, the drawer, the consent request, the
 * free gift scans and a first-run guide. Helper listener objects receive this activity and call
 * back into its public fields and methods. The result launchers are field initializers because
 * they must be registered before the activity starts.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.BillingManager;
import app.ads.ConsentFormHolder;
import app.ads.ScanHistory;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import support.TargetRunnable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.CameraResultHandler;
import app.listeners.CropToggleListener;
import app.listeners.DismissDialogListener;
import app.listeners.DispatchClickListener;
import app.listeners.MainActivityAdListener;
import app.listeners.MainActivityCallback;
import app.listeners.MultiFileConfirmListener;
import app.listeners.PremiumAdClickListener;
import app.listeners.RewardedAdLoader;

import com.appsflyer.AppsFlyerLib;
import com.dorneza.handwriting.to.text.model.SettingsModel;
import com.dorneza.handwriting.to.text.views.HTTGridView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import dialogs.DialogHelper;

import callbacks.PendingListener;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import com.dorneza.handwriting.to.text.R;

import ui.ViewClickHandler;

/**
 * Implements View.OnClickListener so the camera card, the gallery card and the premium label share
 * one handler, which onClick tells apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int NO_FLAGS = 0;
    /**
     * Set when onClick has to ask for the camera permission; after a grant,
     * onRequestPermissionsResult calls capturePhoto only if this flag is set.
     */
    public boolean cameraPermissionPending = false;
    public CheckBox cropCheckBox;
    public TextView premiumTextView, giftTextView;
    public PendingListener pendingListener = null;
    public DrawerLayout drawerLayout;
    public ConstraintLayout cameraLayout, galleryLayout;
    public AppPrefs preferenceHelper;
    public TemplateView templateView;
    public RewardedAd rewardedAd;
    /**
     * initServices uses getAndSet(true) on this flag, so the native ad setup runs at most once per
     * activity instance even when initServices is called again.
     */
    public final AtomicBoolean adLoadStarted = new AtomicBoolean(false);
    public final DialogHelper dialogHelper = new DialogHelper();
    public LinearLayout giftStatusLayout;
    /**
     * Content Uri of the file the camera app writes to; capturePhoto sets it before each camera
     * launch. The imageUri inside onCreate's share handling is a separate local variable.
     */
    public Uri imageUri;
    public Toolbar toolbar;

    {
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MainActivityCallback(this, 2)
        );
    }

    /**
     * The activity result API requires registration before the activity reaches STARTED, which is
     * why this is a field initializer; capturePhoto launches it with an image-capture intent.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new CameraResultHandler(this)
    );

    /**
     * Used for both UpgradeActivityNew and TextExtractActivity, so the results of both screens
     * reach the same MainActivityAdListener.
     */
    public final ActivityResultLauncher<Intent> upgradeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MainActivityAdListener(this)
    );
    /**
     * Launched by onClick with the document-picker intent built there.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new MainActivityCallback(this, 3)
    );


    @Override
    public void onClick(View view) {
        // The ids compared here belong to the fields assigned in onCreate, so clicks only work
        // after those lookups have run.
        if (view.getId() == cameraLayout.getId()) {
            boolean hasCameraPermission = true;
            // Runtime permissions exist only from API 23 on; below that the install-time grant
            // applies and the camera opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 14 must match the check in onRequestPermissionsResult, which
                    // finishes the flow once the user answers.
                    ActivityCompat.requestPermissions(this, new String []{Manifest.permission.CAMERA}, 14);
                    cameraPermissionPending = true;
                    hasCameraPermission = false;
                }
            }if(hasCameraPermission) {
                capturePhoto();
            }
        }
        else if (view.getId() == galleryLayout.getId()) {
            Intent intent;
            // ACTION_OPEN_DOCUMENT returns document Uris whose read access can be kept with
            // takePersistableUriPermission, which handleSelectedUris attempts.
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setType("image/*");
            // Multiple selection is offered only to premium users, which matches
            // handleSelectedUris rejecting more than one Uri for free users.
            if (AppPrefs.isPremium()) {
                // Batch mode enabled for premium users
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            } else {
                // Single image only for free users
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            }
            galleryLauncher.launch(intent);
        }
        // This is a separate if rather than an else-if, so it is tested on every click; the ids
        // differ, so only one branch acts.
        if (view.getId()== premiumTextView.getId()){
            Intent intent = new Intent(MainActivity.this, UpgradeActivityNew.class);
            upgradeLauncher.launch(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);

        // A remote-config boolean chooses rounded or square backgrounds for the two picker cards.
        // The views are looked up by id here because the cameraLayout and galleryLayout fields are
        // assigned further down.
        if(FirebaseRemoteConfig.getInstance().getBoolean("should_use_round_corners")){
            findViewById(R.id.camera_layout).setBackgroundResource(R.drawable.bg_capture_by_camera_round);
            findViewById(R.id.gallery_layout).setBackgroundResource(R.drawable.bg_pick_from_gallery_round);
        }

        else{
            findViewById(R.id.camera_layout).setBackgroundResource(R.drawable.bg_capture_by_camera);
            findViewById(R.id.gallery_layout).setBackgroundResource(R.drawable.bg_pick_from_gallery);
        }

        preferenceHelper = AppPrefs.getInstance(this);

        toolbar = findViewById(R.id.toolbar);

        // Initialize the new gift status layout
        giftStatusLayout = toolbar.findViewById(R.id.giftStatusLayoutToolbar);

        // The gift counter is shown only to free users, and giftTextView is looked up only in that
        // case.
        if (!AppPrefs.isPremium()) {
            giftTextView = toolbar.findViewById(R.id.tvGiftToolbar);
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.VISIBLE);
                giftStatusLayout.setOnClickListener(new ViewClickHandler(this, 5));           }
        } else {
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.GONE);
            }
        }

        // The toolbar must be the support action bar before getSupportActionBar can return it and
        // before the drawer toggle below attaches to it.
        setSupportActionBar(toolbar);

        // The try keeps a failure while configuring the up button from stopping onCreate.
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The rewarded ad starts loading early so that one may be ready when showRewardAdDialog
        // offers it.
        loadRewardedAd();
        preferenceHelper.increaseNumerOfAppUse();
        cameraLayout = findViewById(R.id.camera_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        premiumTextView = findViewById(R.id.tvBottomPremium);

        if (AppPrefs.isPremium()) {
            premiumTextView.setText(getString(R.string.premium_version));
        }

        cropCheckBox = findViewById(R.id.crop_checkbox);
        // The preference key defaults to true when it is absent; onResume reads it again so a
        // change made on another screen shows on return.
        cropCheckBox.setChecked(AppPrefs.prefs.getBoolean("SHOW_CROP_FUNCTIONALITY", true));

        // The click listeners are set only after the fields are assigned, because onClick compares
        // view ids against those fields.
        cameraLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        if (null != premiumTextView) {
            premiumTextView.setOnClickListener(this);
        }

        cropCheckBox.setOnCheckedChangeListener(new CropToggleListener());

        HTTGridView recentItemsView = findViewById(R.id.recentItemsView);

        // The recent-scans grid gets two callbacks, one for its see-more action and one for
        // launching activities from its items.
        if (recentItemsView != null) {
            recentItemsView.setOnSeeMoreClickedListener(
                    new MainActivityCallback(this, 0)
            );

            recentItemsView.setActivityLauncher(
                    new MainActivityCallback(this, 1)
            );
        }

        // When crop_in_home is off, the checkbox is hidden and the grid's margins are tightened to
        // 12dp on top and 4dp on the other sides. At density 3.0 that is 36px and 12px. This must
        // run before the ad-height check below, which reads the checkbox visibility.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("crop_in_home")) {
            CheckBox cb = findViewById(R.id.crop_checkbox);
            cb.setVisibility(View.GONE);
            HTTGridView recentItems = findViewById(R.id.recentItemsView);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recentItems.getLayoutParams();
            int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            params.setMargins(margin, topMargin, margin, margin);
            recentItems.setLayoutParams(params);
        }

        // The shared BillingManager instance is pointed at this activity as its context before its
        // billing client is read.
        BillingManager billingManager = BillingManager.Instance;
        billingManager.initBillingClient(this);
        billingManager.context = this;
        billingManager.getBillingClient();

        // drawerLayout
        drawerLayout = findViewById(R.id.drawerLayoutMain);
        // The toggle adds the drawer icon to the toolbar; syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Navigation view
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setCheckedItem(R.id.home_menu_item);

        // Disable Change language option if feature is disabled.
        if(FirebaseRemoteConfig.getInstance().getBoolean("disable_change_language")){
            navigationView.getMenu().removeItem(R.id.change_language_menu_item);
        }
        // The debug entry is removed on every launch, and the change-language entry only when
        // remote config disables it.
        navigationView.getMenu().removeItem(R.id.debug_menu_item);
        // The same CameraResultHandler type that handles camera results also serves as the
        // drawer's item-selection listener.
        navigationView.setNavigationItemSelectedListener(new CameraResultHandler(this));

        runOnUiThread(new TargetRunnable(this, 8));

        templateView = findViewById(R.id.my_template);
        // Estimates the screen's content height as 620dp with the checkbox or 580dp without it,
        // converted to pixels. If less than 80dp is left, the second template is used. Example at
        // density 2.0 with the checkbox visible: content is 1240px; on a 1280px screen 40px are
        // left, which is below 160px, so my_template_2 is used.
        float contentHeight = cropCheckBox.getVisibility() == View.VISIBLE ? 620 : 580;

        contentHeight *= getResources().getDisplayMetrics().density;

        if (getResources().getDisplayMetrics().heightPixels - contentHeight
                < getResources().getDisplayMetrics().density * 80) {
            templateView.setVisibility(View.GONE);
            templateView = findViewById(R.id.my_template_2);
            templateView.setVisibility(View.VISIBLE);
        }

        CameraResultHandler consentHandler = new CameraResultHandler(this);

        // Marks the consent request as not aimed at users under the age of consent.
        ConsentRequestParameters consentRequestParams = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Initialize the UserMessagingPlatform consent library.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Both the success and the failure callbacks are ConsentFormHolder instances that wrap the
        // same consent information and the same handler.
        consentInformation.requestConsentInfoUpdate(
                this,
                consentRequestParams,
                new ConsentFormHolder(consentInformation, consentHandler),
                new ConsentFormHolder(consentInformation, consentHandler));

        // Handles images shared into the app; a launch without ACTION_SEND or ACTION_SEND_MULTIPLE
        // skips this block.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    // Free users who have not watched a rewarded ad get the ad dialog first;
                    // everyone else goes straight to the network check and then to extraction.
                    if (!AppPrefs.isPremium() && !preferenceHelper.isRewardAdWatched()) {
                        showRewardAdDialog(imageUri);
                    } else {
                        // Check network connection before proceeding
                        boolean isConnected = isNetworkAvailable();
                        if (isConnected) {
                            openTextExtract(imageUri);
                        } else {
                            // The single Uri is wrapped in a list because the no-internet dialog
                            // takes a list for its retry.
                            showNoInternetDialog(Collections.singletonList(imageUri));
                        }
                    }
                } else {
                    // Handle case where image is not found
                    Toast.makeText(this, "Error: found an issue with the shared image",
                        Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris != null) {
                    // Sharing several images is a premium feature; free users only get a toast and
                    // nothing is opened.
                    if (AppPrefs.isPremium()) {
                        // Check network connection before proceeding with premium batch extraction
                        boolean isConnected = isNetworkAvailable();
                        if (isConnected) {
                            openBatchExtract(imageUris);
                        } else {
                            showNoInternetDialog(imageUris);
                        }
                    } else {
                        Toast.makeText(this,
                            getString(R.string.please_purchase_), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this,
                        getString(R.string.error_share_images), Toast.LENGTH_LONG).show();
                }
            }
        }

        // A free user with zero or fewer gift scans who is online is granted 10. The label then
        // shows total minus used, for example 10 - 0 = "10". A SettingsModel with giftScans 0 and
        // giftTaken true is then written to the realtime database under the user's id.
        if (!AppPrefs.isPremium() && preferenceHelper.getTotalGiftScans() <= 0) {
            if (isNetworkAvailable()) {

                preferenceHelper.setTotalGiftScans(10);

                // The try keeps a failed label update from stopping onCreate.
                try {
                    giftTextView.setText(String.valueOf(preferenceHelper.getTotalGiftScans()
                        - preferenceHelper.getUsedGiftScans()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DatabaseReference settingsRepository = FirebaseDatabase
                        .getInstance().getReference();

                DatabaseReference settingsRepository1 = settingsRepository
                        .child(preferenceHelper.getUserId());

                SettingsModel model=new SettingsModel();
                model.setGiftScans(0);
                model.setGiftTaken(true);

                settingsRepository1.setValue(model).addOnSuccessListener(
                    new MainActivityAdListener(this));
            }
        }

        // At most one guide is shown per launch. The home-page guide on the gallery card comes
        // first, and its handler is given the camera card. The crop-checkbox guide is shown only
        // once HOME_PAGE_GUIDE reads false. Both preference flags default to true.
        if (AppPrefs.prefs.getBoolean("HOME_PAGE_GUIDE", true)) {
            if (null != galleryLayout && null != cameraLayout) {
                String title = getString(R.string.choose_image);
                String contentText = getString(R.string.select_desire_image);
                ui.GuideAndReviewHandler showcaseAction = new ui.GuideAndReviewHandler(5, this, cameraLayout);
                GuideView showcaseView = new GuideView(this, galleryLayout);
                showcaseView.gravity = 1;
                showcaseView.dismissType = 2;
                showcaseView.pointerType = 1;
                showcaseView.setTitle(title);
                if (contentText != null) {
                    showcaseView.setContentText(contentText);
                }
                showcaseView.setTitleTextSize(17);
                showcaseView.setContentTextSize(13);
                showcaseView.guideListener = showcaseAction;
                showcaseView.show();
            }
        }
        else if(AppPrefs.prefs.getBoolean("SHOW_CROP_SHOWCASE", true)){
            if (null != cropCheckBox) {
                String title = getString(R.string.manual_selection);
                String contentText = getString(R.string.disable_manual_check);
                // This handler receives the drawer layout as well as the activity.
                ui.GuideAndReviewHandler showcaseAction = new ui.GuideAndReviewHandler(4, drawerLayout, this);
                GuideView showcaseView = new GuideView(this, cropCheckBox);
                showcaseView.gravity = 1;
                showcaseView.dismissType = 2;
                showcaseView.pointerType = 1;
                showcaseView.setTitle(title);
                if (contentText != null) {
                    showcaseView.setContentText(contentText);
                }
                showcaseView.setTitleTextSize(17);
                showcaseView.setContentTextSize(14);
                showcaseView.guideListener = showcaseAction;
                showcaseView.show();
            }
        }

        MaterialCardView nativeAdCard = findViewById(R.id.ad_card);
        // A global-layout listener on the native ad card reacts once the card has been laid out.
        nativeAdCard.getViewTreeObserver().addOnGlobalLayoutListener(
            new ui.GlobalLayoutHandler(this, 2));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the premium icon whose selection onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.premium_icon_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the grid's listener from the ScanHistory singleton so the singleton stops
        // calling into a view of a destroyed activity.
        HTTGridView recentItemsView = findViewById(R.id.recentItemsView);

        if (recentItemsView != null) {
            ScanHistory.INSTANCE.removeScanListener(recentItemsView.scanListener);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar premium icon opens the same upgrade screen, through the same launcher, as
        // the premium label in onClick.
        if (item.getItemId()== R.id.premium_icon){
            Intent intent = new Intent(MainActivity.this, UpgradeActivityNew.class);
            upgradeLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause(){
        super.onPause();
        // Asks the shared ScanHistory to refresh each time the screen is paused.
        ScanHistory.INSTANCE.refresh();
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open drawer. With the remote-config flag set, the task goes to the
        // background and the activity stays alive; otherwise the default back handling runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
        else if (FirebaseRemoteConfig.getInstance().getBoolean("back_press_keep_alive")){
            moveTaskToBack(true);
        }
        else {
            super.onBackPressed();
        }
    }



    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request from onClick uses code 14. An empty grantResults array means the
        // request was interrupted, and it is treated as a denial.
        if (requestCode == 14) {

            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                if (cameraPermissionPending) {
                    capturePhoto();
                }
            } else {

                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static entry point that takes the activity explicitly. It starts AppsFlyer, posts the same
     * runnable that onCreate posts, and sets up the native ad area once per activity instance.
     */
    public static void initServices(MainActivity activity) {
        AppsFlyerLib.getInstance().start(activity, "",
            new MainActivityAdListener(activity));
        activity.runOnUiThread(new TargetRunnable(activity, 8));

       // Ads
        if (!activity.adLoadStarted.getAndSet(true)) {
            // Ad-free users get both ad containers hidden; the others get a native ad placed in
            // templateView, which onCreate may already have switched to the second template.
            if (!activity.preferenceHelper.isAdFree()) {
                AdManager.showNativeAd(activity, activity.templateView,
                        activity.findViewById(R.id.ad_card)  // Pass the MaterialCardView
                );
            }

            else {
                // Hide ads container for ad-free users
                activity.findViewById(R.id.ad_card).setVisibility(View.GONE);
                activity.findViewById(R.id.adContainer).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dialog to watch an ad before processing images
     * @param uri The URI of the image to process
     */
    public final void showRewardAdDialog(Uri uri) {
        // The dialog cannot be cancelled, so the user has to press one of its two buttons. Both
        // listeners receive the dialog, and the watch-ad listener also receives the image Uri.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.reward_ad_dialog, null, false);

        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button purchaseButton = view.findViewById(R.id.btnPurchase);
        AppCompatButton tvWatchAd = view.findViewById(R.id.tvWatchAd);

        purchaseButton.setOnClickListener(new DispatchClickListener(0, this, alertDialog));
        tvWatchAd.setOnClickListener(new PremiumAdClickListener(this, alertDialog, uri));
    }

    public final void capturePhoto() {
        // Names like HandWritingToText_yyyyMMdd_HHmmss.jpg are unique only to the second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String imageName = "HandWritingToText_" + timeStamp + ".jpg";
        // The file is in the app's private files directory; getUriForFile throws if the provider
        // with authority packageName + ".provider" does not cover that path. The exception is
        // logged and no camera is opened.
        File imageFile = new File(getFilesDir(), imageName);

        try {
            imageUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    imageFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full image to imageUri instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraLauncher.launch(intent);
        } catch (Exception e) {
            Log.e("MainActivity", "capturePhoto: exception - " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final void onResume() {
        // Premium status is checked again on every return, for example after the upgrade screen,
        // so the label and the gift counter stay current.
        super.onResume();
        if (AppPrefs.isPremium()) {
            premiumTextView.setText(getString(R.string.premium_version));
            // Hide gift text for premium users
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.GONE);
            }
        } else {
            // Show gift text and update count for non-premium users
            if (giftStatusLayout != null) {
                giftStatusLayout.setVisibility(View.VISIBLE);
            }
            try {
                // Remaining gifts are total minus used; for example, 10 total and 3 used shows
                // "7".
                giftTextView.setText(String.valueOf(preferenceHelper.getTotalGiftScans()
                    - preferenceHelper.getUsedGiftScans()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cropCheckBox.setChecked(AppPrefs.prefs.getBoolean("SHOW_CROP_FUNCTIONALITY", true));
    }

    /**
     * Method to check if network connection is available
     * @return boolean indicating if network is connected
     */
    public final boolean isNetworkAvailable() {
        // On API 23 and above with an active network, the result is whether that network reports
        // the INTERNET capability, which does not prove it has been validated. Without an active
        // network, and below API 23, the deprecated NetworkInfo connected-and-available check
        // decides.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // For Android 6.0 (API 23) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm.getActiveNetwork() != null) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
            }
        } else {
            // Below API 23
            return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        }
    }

    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The result of the load, success or failure, goes to RewardedAdLoader.
        RewardedAd.load(this, getString(R.string.rewarded_unit_id),
                adRequest, new RewardedAdLoader(this, 0));
    }

    // Process single or multiple selected uris.
   public final void handleSelectedUris(List<Uri> list) {
        // The checks run in this order: an empty list, more than one Uri for a free user, a
        // missing rewarded-ad view for a free user, persisting access, the network, and then
        // dispatch. Each failed check returns after a toast or a dialog.
        if (list.isEmpty()) {
            Toast.makeText(this, getResources()
                            .getString(R.string.failed_prem_due_exc_),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (list.size() > 1 && !AppPrefs.isPremium()) {

            Toast.makeText(this, getString(R.string.failed_prem_due_exc_),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppPrefs.isPremium() && !preferenceHelper.isRewardAdWatched()) {
            // Only the first Uri is passed on, since at this point a free user has exactly one.
            showRewardAdDialog(list.get(0));
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Uri uri = list.get(i);
            try {
                // A failure to keep access to a Uri is recorded in Crashlytics but does not stop
                // processing; the temporary grant still lets this session read it.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (!isNetworkAvailable()) {
            showNoInternetDialog(list);
            return;
        }

        // Several Uris go to the batch screen and exactly one goes to the single-image screen.
        if (list.size() > 1) {
            openBatchExtract(list);
        } else {
            openTextExtract(list.get(0));
        }
    }


    public final void openBatchExtract(List<Uri> list) {
        if (list.size() > 20) {
            Toast.makeText(this, getString(R.string.batch_scan_allow_), Toast.LENGTH_SHORT)
                    .show();
        }

        Intent intent = new Intent(this, MultipleTextExtractActivity.class);
        // The list is copied into an ArrayList because Intent extras need a Parcelable ArrayList;
        // the receiving screen reads it under MULTIPLE_IMAGE_URI.
        intent.putExtra("MULTIPLE_IMAGE_URI", new ArrayList<>(list));
        startActivity(intent);
    }

    public final void openTextExtract(Uri uri) {
        // Preload an interstitial ad when none is loaded yet
        if (AdManager.interstitialAd == null) {
            Log.d("AdLoader", "loadInterstitialAd: getNumberOfTextExtract() - " + AppPrefs.getNumberOfTextExtract());
            AppPrefs prefHelper = AppPrefs.getInstance(this);
            if (!prefHelper.isAdFree() && AppPrefs.getNumberOfTextExtract() >= 2) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getResources().getString(R.string.interstitial_unit_id),
                        adRequest, AdManager.interstitialLoadListener);
                AdManager.lastInterstitialRequestTime = System.currentTimeMillis();
            }
        }

        Intent intent = new Intent(this, TextExtractActivity.class);
        // The Uri is passed as a string under SOURCE_IMAGE_URI, and the screen is launched through
        // upgradeLauncher so its result reaches MainActivityAdListener.
        intent.putExtra("SOURCE_IMAGE_URI", uri.toString());
        upgradeLauncher.launch(intent);
    }

    /**
     * Shows a dialog when internet connection is not available
     * @param imageUris List of image URIs to process when the user retries
     */
    public final void showNoInternetDialog(List<Uri> imageUris) {
        // Cancel only dismisses the dialog; "try now" hands the same Uri list to
        // MultiFileConfirmListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_baseline_warning_red)
                .setTitle(getString(R.string.internet_connection_required))
                .setMessage(getString(R.string.no_internet_detail_premium))
                .setNegativeButton(getString(R.string.cancel), new DismissDialogListener())
                .setPositiveButton(getString(R.string.try_now), new MultiFileConfirmListener(this, imageUris))
                .show();
    }

}
