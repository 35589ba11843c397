package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

public final class ShareToFacebookAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;

    @Override
    public Object invoke() {
        // Targets the Facebook app by its Android package name; the share actions differ only in
        // this string.
        AfterSaveActivity.shareToPackage(this.activity, "com.facebook.katana");
        return i.g_2.a;
    }

    public ShareToFacebookAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
