// Stand-in for the Mobile Ads SDK's client singletons (play-services-ads is not used here): only its
// flag reader is used, which answers each flag's default value.
package com.google.android.gms.internal.ads;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public boolean read(AdsFlag flag) {
            return flag.defaultValue;
        }
    }
}
