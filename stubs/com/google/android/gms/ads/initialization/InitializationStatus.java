// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads is not
// used here); the app reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * This has no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
