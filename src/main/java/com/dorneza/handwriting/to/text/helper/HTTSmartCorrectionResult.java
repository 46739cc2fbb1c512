/*
 * Holds a smart-correction result that Gson maps from snake_case JSON keys. wasTextCorrected has
 * no setter, so only deserialization sets it, and it stays false when the key is absent.
 */
package com.dorneza.handwriting.to.text.helper;

import com.google.gson.annotations.SerializedName;

public class HTTSmartCorrectionResult {

    @SerializedName("corrected_text")
    private String correctedText;

    @SerializedName("title")
    private String title;

    @SerializedName("was_text_corrected")
    private boolean wasTextCorrected;

    public final String getCorrectedText() {
        return correctedText;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCorrectedText(String correctedText) {
        this.correctedText = correctedText;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean isWasTextCorrected() {
        return wasTextCorrected;
    }
}
