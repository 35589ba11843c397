// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener under its
// shrunk name e.e.b.b.a.w.c_2 (play-services-ads is not used here).
package e.e.b.b.a.w;

public interface c_2 {
    void a(b_2 status);
}
