package app.editor.tools;

/**
 * Both overrides are empty, so neither callback changes any state.
 */
public final class AdLoadListener extends e.e.b.b.a.b0.d_2 {
    @Override
    public void a(e.e.b.b.a.l_2 adError) {
    }

    @Override
    public void b() {

    }
}
