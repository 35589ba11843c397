package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

public final class ShareToGmailAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Points shareToPackage at the Gmail app through its Android package name.
        AfterSaveActivity.shareToPackage(this.activity, "com.google.android.gm");
        return i.g_2.a;
    }

    public ShareToGmailAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
