/*
 * Turns the result of a smart-correction request into an HTTSmartCorrectionResult and passes it to
 * the ResultCallback stored as the CallbackHolder's listener. A failed task, a null result, a
 * payload that does not parse to a JSON object, or a mapping error each end in onResult(null).
 * When the payload arrives as a JSON string rather than an object, its text is parsed a second
 * time, and parse failures are sent to Crashlytics together with the element.
 */
package app.ads;

import android.util.Log;

import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeReader;

import core.CallbackHolder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import crashcore.LogTask;
import crashcore.ReporterController;
import crashcore.ReporterCore;
import com.google.gson.JsonParser;

/**
 * Registered as both the success and the failure listener of a Play services Task; the holder's
 * listener must be a ResultCallback or the casts throw ClassCastException.
 */
public final class CorrectionCallback implements OnFailureListener, OnSuccessListener {
    public final CallbackHolder callback;

    public CorrectionCallback(CallbackHolder holder) {
        this.callback = holder;
    }

    /**
     * The exception is dropped: the listener learns of the failure only through a null result, not
     * through its own onFailure.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((ResultCallback) this.callback.listener).onResult(null);
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result must be a JsonElement; any other type throws ClassCastException here.
        JsonElement element = (JsonElement) result;
        CallbackHolder holder = this.callback;
        if (element == null) {
            ((ResultCallback) holder.listener).onResult(null);
            return;
        }
        JsonObject jsonObject;
        if (element instanceof JsonObject) {
            jsonObject = element.getAsJsonObject();
            element = jsonObject;
        } else {
            // A non-object element is read as text and parsed: a primitive holding "{\"a\":1}"
            // yields a JsonObject, while text that parses to an array or a primitive leads to
            // null.
            try {
                Log.d("HTTTextCorrection", "weird reparse thing: " + element.getAsString());
                element = JsonParser.parseString(element.getAsString());
                if (element instanceof JsonObject) {
                    jsonObject = element.getAsJsonObject();
                    element = jsonObject;
                } else {
                    jsonObject = null;
                    element = null;
                }
            } catch (Exception e) {
                // The element's text goes to the Crashlytics log through the controller's worker,
                // stamped with milliseconds since the reporter core started, before the exception
                // itself is recorded.
                FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                String message = "Element is: " + element;
                ReporterCore core = reporter.core;
                long timestamp = System.currentTimeMillis() - core.startTime;
                ReporterController controller = core.controller;
                LogTask logTask = new LogTask(controller, timestamp, message);
                controller.worker.submit(logTask);
                FirebaseCrashlytics.getInstance().recordException(e);
                jsonObject = null;
                element = null;
            }
        }
        // Mapping errors are reported, and the listener is then called with null; it is called
        // outside the try, so it hears back exactly once.
        HTTSmartCorrectionResult hTTSmartCorrectionResult = null;
        try {
            Gson gson = new Gson();
            // With no object, parsed stays null and the cast leaves the result null.
            Object parsed = element == null ? null
                    : gson.fromJson(new JsonTreeReader(jsonObject), HTTSmartCorrectionResult.class);
            hTTSmartCorrectionResult = (HTTSmartCorrectionResult) com.google.gson.internal.Primitives.wrap(HTTSmartCorrectionResult.class).cast(parsed);
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        ((ResultCallback) holder.listener).onResult(hTTSmartCorrectionResult);
    }
}
