// Stand-in for the Mobile Ads SDK's client singleton (shrunk e.e.b.b.e.a.fl2; play-services-ads is not
// used here): only its flag reader f is used, which answers each flag's default value.
package e.e.b.b.e.a;

public final class fl2 {
    public static final fl2 j = new fl2();

    public final FlagReader f = new FlagReader();

    public static final class FlagReader {
        public boolean a(f0 flag) {
            return flag.defaultValue;
        }
    }
}
