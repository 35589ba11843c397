package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

public final class ShareToInstagramAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Same as the other share actions, but aimed at the Instagram app's package name.
        AfterSaveActivity.shareToPackage(this.activity, "com.instagram.android");
        return i.g_2.a;
    }

    public ShareToInstagramAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
