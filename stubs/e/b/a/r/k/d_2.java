/* Glide's StateVerifier (com.bumptech.glide.util.pool, served, but its DefaultStateVerifier and the released
 * flag are package-private), under the shrunk names the app's copy of FactoryPools uses: b_2 = the default
 * verifier, a = whether the object is released. */
package e.b.a.r.k;

public abstract class d_2 {
    public static final class b_2 extends d_2 {
        public volatile boolean a;
    }
}
