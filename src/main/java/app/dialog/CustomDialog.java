package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.R;

import app.util.EditorUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomDialog extends Dialog {
    public boolean showNegativeButton;
    public boolean showRewardVideo;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onNegativeClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveClick;
    public String title;
    public String positiveText;
    public String message;

    // Bits of defaultsMask select the default value of the optional arguments
    public CustomDialog(Context context, String title, String message, String positiveText, boolean showNegativeButton, kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveClick, kotlin.jvm.functions.Function0<kotlin.Unit> onNegativeClick, boolean showRewardVideo, int defaultsMask) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveText, "positiveTextButton");
        if ((defaultsMask & 2) != 0) {
            title = null;
        }
        if ((defaultsMask & 16) != 0) {
            showNegativeButton = true;
        }
        if ((defaultsMask & 32) != 0) {
            onPositiveClick = null;
        }
        if ((defaultsMask & 128) != 0) {
            showRewardVideo = false;
        }
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.showNegativeButton = showNegativeButton;
        this.onPositiveClick = onPositiveClick;
        this.onNegativeClick = onNegativeClick;
        this.showRewardVideo = showRewardVideo;
        setCanceledOnTouchOutside(false);
    }

    @Override  // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(R.layout.custom_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((TextViewCustomFont) findViewById(R.id.tv_message)).setText(this.message);
        ((TextViewCustomFont) findViewById(R.id.bt_yes)).setText(this.positiveText);
        if (this.showRewardVideo) {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.dialog_icon_normal);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "dialog_icon_normal");
            EditorUtils.hideView(frameLayout);
            ImageView imageView = (ImageView) findViewById(R.id.dialog_icon_reward_video);
            Intrinsics.checkNotNullExpressionValue(imageView, "dialog_icon_reward_video");
            EditorUtils.showView(imageView);
        } else {
            FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.dialog_icon_normal);
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "dialog_icon_normal");
            EditorUtils.showView(frameLayout2);
            ImageView imageView2 = (ImageView) findViewById(R.id.dialog_icon_reward_video);
            Intrinsics.checkNotNullExpressionValue(imageView2, "dialog_icon_reward_video");
            EditorUtils.hideView(imageView2);
        }
        if (this.showNegativeButton) {
            TextViewCustomFont textViewCustomFont = (TextViewCustomFont) findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(textViewCustomFont, "bt_no");
            EditorUtils.showView(textViewCustomFont);
        } else {
            TextViewCustomFont textViewCustomFont2 = (TextViewCustomFont) findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(textViewCustomFont2, "bt_no");
            EditorUtils.hideView(textViewCustomFont2);
        }
        String str = this.title;
        if (!(str == null || StringsKt.isBlank(str))) {
            TextViewCustomFont textViewCustomFont3 = (TextViewCustomFont) findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textViewCustomFont3, "tv_title");
            EditorUtils.showView(textViewCustomFont3);
            ((TextViewCustomFont) findViewById(R.id.tv_title)).setText(this.title);
        } else {
            TextViewCustomFont textViewCustomFont4 = (TextViewCustomFont) findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(textViewCustomFont4, "tv_title");
            EditorUtils.hideView(textViewCustomFont4);
        }
        ((TextViewCustomFont) findViewById(R.id.bt_yes)).setOnClickListener(new PositiveClickListener(CustomDialog.this));
        ((TextViewCustomFont) findViewById(R.id.bt_no)).setOnClickListener(new NegativeClickListener(CustomDialog.this));
    }
}
