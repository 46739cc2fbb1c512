/*
 * Holds a user's scan counters, gift and premium flags, the ad-removal flag and a purchase token.
 * @Keep stops code shrinking from removing or renaming these members, so reflection-based
 * serializers still find them by name. The counters and flags are public fields and also have
 * getters and setters that read and write the same fields. No method checks values, so counts can
 * be negative and the token can be null.
 */
package com.dorneza.handwriting.to.text.model;

import androidx.annotation.Keep;

@Keep
public class SettingsModel {

    private String purchaseToken;

    public int giftScans;
    public int currentScans;
    public boolean isGiftTaken;
    public int totalSubScans;
    public boolean isPremium;
    public boolean setRemoveAds;

    public int getCurrentScans() {
        return currentScans;
    }

    public int getGiftScans() {
        return giftScans;
    }

    public void setGiftScans(int giftScans) {
        this.giftScans = giftScans;
    }

    public boolean isGiftTaken() {
        return isGiftTaken;
    }

    /**
     * The setter name drops the "is" prefix but writes the isGiftTaken field.
     */
    public void setGiftTaken(boolean giftTaken) {
        isGiftTaken = giftTaken;
    }

    public int getTotalSubScans() {
        return totalSubScans;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isSetRemoveAds() {
        return setRemoveAds;
    }

    public void setCurrentScans(int currentScans) {
        this.currentScans = currentScans;
    }

    public void setTotalSubScans(int totalSubScans) {
        this.totalSubScans = totalSubScans;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setSetRemoveAds(boolean setRemoveAds) {
        this.setRemoveAds = setRemoveAds;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String toString() {
        // The output includes the purchase token in plain text next to the counters and flags.
        return "SettingsModel{" +
                "purchaseToken='" + purchaseToken + '\'' +
                ", giftScans=" + giftScans +
                ", currentScans=" + currentScans +
                ", isGiftTaken=" + isGiftTaken +
                ", totalSubScans=" + totalSubScans +
                ", isPremium=" + isPremium +
                ", setRemoveAds=" + setRemoveAds +
                '}';
    }
}
