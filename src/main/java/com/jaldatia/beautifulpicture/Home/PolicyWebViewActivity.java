/*
 * Shows one of several policy screens, chosen by the "screen_type" intent extra, which must name a
 * PolicyScreen constant and defaults to None. Depending on the ordinal, it either hides the web
 * view and shows the about panel or loads a fixed document page into the web view. Other values
 * only wire the back button, which closes the activity. findCachedView memoizes view lookups by
 * id.
 */
package com.jaldatia.beautifulpicture.Home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.home.navigation.PolicyScreen;
import app.util.EditorUtils;

import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PolicyWebViewActivity extends AppCompatActivity {

    public PolicyScreen screenType = PolicyScreen.None;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_policy_web_view);
        String screenName = getIntent().getStringExtra("screen_type");
        if (screenName == null) {
            screenName = PolicyScreen.None.name();
        }
        // valueOf throws IllegalArgumentException when the extra names no PolicyScreen constant.
        PolicyScreen screen = PolicyScreen.valueOf(screenName);
        this.screenType = screen;
        // These branches depend on the declaration order of the PolicyScreen constants, so
        // reordering them changes which screen appears.
        int ordinal = screen.ordinal();
        if (ordinal == 3) {
            WebView webView = (WebView) this.findCachedView(R.id.policy_webView);
            Intrinsics.checkNotNullExpressionValue(webView, "policy_webView");
            EditorUtils.makeInvisible(webView);
            RelativeLayout relativeLayout = (RelativeLayout) this.findCachedView(R.id.about_app_view);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "about_app_view");
            EditorUtils.showView(relativeLayout);
        } else if (ordinal == 1) {
            WebView webView = (WebView) this.findCachedView(R.id.policy_webView);
            webView.loadUrl("https://docs.example/document/d/policy-1");
        } else if (ordinal == 2) {
            WebView webView = (WebView) this.findCachedView(R.id.policy_webView);
            webView.loadUrl("https://docs.example/document/d/policy-2");
        }
        ImageView imageView = (ImageView) this.findCachedView(R.id.btn_back_policy);
        imageView.setOnClickListener(it -> PolicyWebViewActivity.this.finish());
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Looks up a view once through the AppCompat delegate and caches it by id. A null result is
     * not cached, so a missing id is searched for again on every call.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(id);
        if (view == null) {
            View findViewById = this.getDelegate().findViewById(id);
            if (findViewById == null) {
                return null;
            }
            this.viewCache.put(id, findViewById);
            return findViewById;
        } else {
            return view;
        }
    }
}
