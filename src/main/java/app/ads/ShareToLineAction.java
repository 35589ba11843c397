package app.ads;

import com.jaldatia.beautifulpicture.ShareAfterSave.AfterSaveActivity;

public final class ShareToLineAction extends i.k.c.i_2 implements i.k.b.a {
    public final AfterSaveActivity activity;


    @Override
    public Object invoke() {
        // Points shareToPackage at the LINE app through its Android package name.
        AfterSaveActivity.shareToPackage(this.activity, "jp.naver.line.android");
        return i.g_2.a;
    }

    public ShareToLineAction(AfterSaveActivity activity) {
        super(0);
        this.activity = activity;
    }

}
