package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

public final class ShareToTwitterAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Points shareToPackage at the Twitter app through its Android package name.
        AfterSaveActivity.shareToPackage(this.activity, "com.twitter.android");
        return i.g_2.a;
    }

    public ShareToTwitterAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
