package app.ads;

public final class AdHolder {

    /**
     * Static, so one instance is shared across the process and outlives any activity.
     */
    public static e.e.b.b.a.u.l_2 interstitialAd;

}
