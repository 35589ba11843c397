package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

/**
 * Only closes the after-save screen; no result is set before finishing.
 */
public final class FinishActivityAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        this.activity.finish();
        return i.g_2.a;
    }

    public FinishActivityAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
