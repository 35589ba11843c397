/*
 * Holds one interstitial ad in a public static field that any code can read or replace.
 */
package app.ads;

public final class AdHolder {

    public static com.google.android.gms.ads.InterstitialAd interstitialAd;

}
