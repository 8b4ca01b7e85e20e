package com.lenovo.wallpaper.mukutech;

/**
 * Holds the values MainActivity reads from shared preferences. Strings are null and longs are 0
 * when their key is absent, and nothing is validated.
 */
public class PrefsData{
    //ad id
    public String adUnitId;
    //ad network type
    public String appId;
    /**
     * Long fields default to 0 when their preference key is missing.
     */
    public long lastAdTime;
    public long adFlag;
    public long adLimit;
    public long adThreshold;
    public long adEnabled;
    /**
     * Compared case-sensitively with "AD" and "RATE" in MainActivity. This is separate from the
     * network name held in appId.
     */
    public String adType;
    /**
     * Lowercased and compared with "both" and "publisher". It must be non-null when the main
     * button takes that branch.
     */
    public String devMode;
    public String developerId;
    public String extra;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public long getLastAdTime() {
        return lastAdTime;
    }

    public void setLastAdTime(long lastAdTime) {
        this.lastAdTime = lastAdTime;
    }

    public long getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(long adFlag) {
        this.adFlag = adFlag;
    }

    public long getAdLimit() {
        return adLimit;
    }

    public void setAdLimit(long adLimit) {
        this.adLimit = adLimit;
    }

    public long getAdEnabled() {
        return adEnabled;
    }

    public void setAdEnabled(long adEnabled) {
        this.adEnabled = adEnabled;
    }

    public long getAdThreshold() {
        return adThreshold;
    }

    public void setAdThreshold(long adThreshold) {
        this.adThreshold = adThreshold;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getDevMode() {
        return devMode;
    }

    public void setDevMode(String devMode) {
        this.devMode = devMode;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDeveloperId() {
        return developerId;
    }

    public void setDeveloperId(String developerId) {
        this.developerId = developerId;
    }
}
