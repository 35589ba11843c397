/*
 * A confirmation dialog with a message, a positive button, an optional negative button, an
 * optional title and one of two header icons. The constructor only stores its arguments. onCreate
 * inflates custom_dialog and shows or hides views from those stored fields, so changing title,
 * message or positiveText after the dialog is first created does not reach the views. Clicks go to
 * PositiveClickListener and NegativeClickListener, which read the callback fields at click time
 * and decide whether to dismiss.
 */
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
    /**
     * Read by the click listeners each time a button is pressed, so reassigning a callback while
     * the dialog is showing takes effect on the next click; null means no callback runs.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onNegativeClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveClick;
    public String title;
    public String positiveText;
    public String message;

    // Bits of defaultsMask select the default value of the optional arguments
    public CustomDialog(Context context, String title, String message, String positiveText, boolean showNegativeButton, kotlin.jvm.functions.Function0<kotlin.Unit> onPositiveClick, kotlin.jvm.functions.Function0<kotlin.Unit> onNegativeClick, boolean showRewardVideo, int defaultsMask) {
        // message and positiveText must be non-null or construction fails here; title and both
        // callbacks may be null.
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positiveText, "positiveTextButton");
        // Example: a mask of 18 (2 | 16) discards the passed title and forces the negative button
        // on. message, positive text and onNegativeClick always keep the passed values, since no
        // bit covers them.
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
        // Taps outside the window do not close the dialog; the back key is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }

    @Override  // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own drawn shapes show,
            // instead of the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((TextViewCustomFont) findViewById(R.id.tv_message)).setText(this.message);
        ((TextViewCustomFont) findViewById(R.id.bt_yes)).setText(this.positiveText);
        // Exactly one of the two header icons is visible: the reward icon when showRewardVideo is
        // true, otherwise the normal one.
        if (this.showRewardVideo) {
            FrameLayout normalIcon = (FrameLayout) findViewById(R.id.dialog_icon_normal);
            Intrinsics.checkNotNullExpressionValue(normalIcon, "dialog_icon_normal");
            EditorUtils.hideView(normalIcon);
            ImageView rewardIcon = (ImageView) findViewById(R.id.dialog_icon_reward_video);
            Intrinsics.checkNotNullExpressionValue(rewardIcon, "dialog_icon_reward_video");
            EditorUtils.showView(rewardIcon);
        } else {
            FrameLayout normalIcon = (FrameLayout) findViewById(R.id.dialog_icon_normal);
            Intrinsics.checkNotNullExpressionValue(normalIcon, "dialog_icon_normal");
            EditorUtils.showView(normalIcon);
            ImageView rewardIcon = (ImageView) findViewById(R.id.dialog_icon_reward_video);
            Intrinsics.checkNotNullExpressionValue(rewardIcon, "dialog_icon_reward_video");
            EditorUtils.hideView(rewardIcon);
        }
        if (this.showNegativeButton) {
            TextViewCustomFont noButton = (TextViewCustomFont) findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(noButton, "bt_no");
            EditorUtils.showView(noButton);
        } else {
            TextViewCustomFont noButton = (TextViewCustomFont) findViewById(R.id.bt_no);
            Intrinsics.checkNotNullExpressionValue(noButton, "bt_no");
            EditorUtils.hideView(noButton);
        }
        String title = this.title;
        // A null, empty or whitespace-only title such as "  " hides the title view instead of
        // showing blank text.
        if (!(title == null || StringsKt.isBlank(title))) {
            TextViewCustomFont titleView = (TextViewCustomFont) findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "tv_title");
            EditorUtils.showView(titleView);
            ((TextViewCustomFont) findViewById(R.id.tv_title)).setText(this.title);
        } else {
            TextViewCustomFont titleView = (TextViewCustomFont) findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "tv_title");
            EditorUtils.hideView(titleView);
        }
        ((TextViewCustomFont) findViewById(R.id.bt_yes)).setOnClickListener(new PositiveClickListener(CustomDialog.this));
        ((TextViewCustomFont) findViewById(R.id.bt_no)).setOnClickListener(new NegativeClickListener(CustomDialog.this));
    }
}
