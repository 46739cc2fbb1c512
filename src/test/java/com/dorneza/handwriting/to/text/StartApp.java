package com.dorneza.handwriting.to.text;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.dorneza.handwriting.to.text.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as its host: opens SplashActivity (the launcher), follows every
 * activity it starts, and prints each screen's class and the texts shown on it. Run with
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=com.dorneza.handwriting.to.text.StartApp
 * -Dexec.classpathScope=test}. Its name keeps it out of surefire's default includes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** How long (virtual time) to wait for a screen to open the next one. */
    private static final Duration WAIT = Duration.ofSeconds(10);
    /**
     * With a 10 s WAIT this gives 21 checks, from 0 to 10 s inclusive.
     */
    private static final Duration STEP = Duration.ofMillis(500);
    /**
     * Stops a chain of screens that keep opening one another.
     */
    private static final int MAX_SCREENS = 10;

    public static void main(String[] args) {
        // Running through JUnitCore lets RobolectricTestRunner set up Android before start() runs.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status reports failure to the calling build.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // what the manifest's androidx.startup InitializationProvider does when Android starts the app
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // the device is online: the active network reports internet access
        Fixtures.setOnline(app, true);

        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int shown = 1; ; shown++) {
            // Runs posted UI work first, so the print shows what the screen displays.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
            Intent next = waitForNextActivity(app);
            // Stops after ten screens even if another one was opened.
            if (next == null || shown == MAX_SCREENS) {
                System.out.println("(no further screen opened)");
                return;
            }
            // Built from the intent, so the new screen gets its extras.
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    /** Runs the main looper, advancing the clock step by step, until an activity is started. */
    private static Intent waitForNextActivity(Application app) {
        for (Duration waited = Duration.ZERO; waited.compareTo(WAIT) <= 0; waited = waited.plus(STEP)) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Needs an explicit component. An intent without one throws NullPointerException here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped, and newlines are flattened so each text prints on one line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("    " + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
