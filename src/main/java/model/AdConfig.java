/*
 * A plain holder of ten strings with getters and setters and no checks. UserDataListener fills
 * every field of a fresh one before assigning it to LauncherActivity.adConfig, so that shared
 * reference is never swapped for a half-filled object.
 */
package model;

/**
 * The ad unit ids and links the screens read, saved in the "admodel" preferences.
 */
public class AdConfig {
    /**
     * Values are stored as given. From UserDataListener, a key missing in the database arrives as
     * "" rather than null, so getters fed that way never return null.
     */
    private String adMobAppID;
    private String adMobInter;
    private String adMobBanner;
    private String adMobNative;
    private String fbInter;
    private String fbBanner;
    private String fbNative;
    private String fbNativeBanner;
    /**
     * Holds a link rather than a unit id; the launcher tests read a URL back from it.
     */
    private String privacy;
    private String moreapps;

    /**
     * Setters assign without checks, so null or blank ids pass straight through to whichever
     * screen reads them.
     */
    public void setAdMobAppID(String adMobAppID) {
        this.adMobAppID = adMobAppID;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }
}
