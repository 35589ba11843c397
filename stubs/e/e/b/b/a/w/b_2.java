// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus under its shrunk name
// e.e.b.b.a.w.b_2 (play-services-ads is not used here); the app reads nothing from it.
package e.e.b.b.a.w;

public interface b_2 {
}
