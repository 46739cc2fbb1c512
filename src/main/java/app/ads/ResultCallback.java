/*
 * Receives a finished scan item, a correction result that may be null, or an error.
 */
package app.ads;

import com.dorneza.handwriting.to.text.helper.HTTSmartCorrectionResult;

import scan.cache.ScanItem;

public interface ResultCallback {
    void onItemReady(ScanItem item);
    void onResult(HTTSmartCorrectionResult result);
    void onFailure(Throwable t);
}
