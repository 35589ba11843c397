/*
 * Static helpers for an Android editing app that null-check platform results, build strings,
 * compute small formulas and wrap Firebase, billing and Binder calls. The class keeps no state, so
 * the methods share nothing and can be called in any order. Several helpers take an extra name
 * argument that is passed only to Kotlin's Intrinsics checks, which throw a NullPointerException
 * naming that value when it is null.
 */
package app.util2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.jaldatia.beautifulpicture.CustomCuting.CustomCuttingImageActivity;
import com.jaldatia.beautifulpicture.Extension.TextViewCustomFont;
import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.shop.items.ShopItem;
import app.util.EditorUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.firebase.internal.TextCallback;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    public static RemoteException remoteError(String message, Throwable cause) {
        AdsLogger.error(message, cause);
        // The message and cause go only to AdsLogger.error; the returned exception is created empty.
        return new RemoteException();
    }

    /**
     * The panel check runs before the arrow is shown, so a null panel throws and leaves
     * chooserArrow untouched; the returned view comes from the activity's view cache for the given
     * id.
     */
    public static View findActivityView(ConstraintLayout panel, String panelName, ConstraintLayout chooserArrow, MainEditingActivity activity, int id) {
        Intrinsics.checkNotNullExpressionValue(panel, panelName);
        EditorUtils.showView(chooserArrow);
        return activity.getCachedView(id);
    }

    /**
     * colorRes must be a color resource id, resolved with the activity as the Context before the
     * cached view lookup.
     */
    public static View setColorAndFindView(CustomCuttingImageActivity activity, int colorRes, TextViewCustomFont textView, int id) {
        textView.setTextColor(ContextCompat.getColor(activity, colorRes));

        return activity.findCachedViewById(id);
    }

    /**
     * translationY sets an absolute position, not a relative shift, so calling this twice with the
     * same offset does not move the panel further; Android starts the animation by itself on the
     * next frame.
     */
    public static ViewPropertyAnimator animateTranslationY(ConstraintLayout panel, float offset, long duration) {
        return panel.animate()
                .translationY(offset)
                .setDuration(duration);
    }

    /**
     * Shifts x by maxValue, scales, then offsets; for example (5, 3, 2, 1) gives (5 - 3) * 2 + 1 =
     * 5.
     */
    public static float scaleAndOffset(float x, float maxValue, float scale, float offset) {
        return (x - maxValue) * scale + offset;
    }

    /**
     * Float division means a scale of zero gives infinity or NaN instead of throwing; for example
     * (7, 3, 2, 1) gives 4 / 2 + 1 = 3.
     */
    public static float divideAndOffset(float x, float maxValue, float scale, float offset) {
        return (x - maxValue) / scale + offset;
    }

    public static BillingFlowParams buildBillingParams(SkuDetails skuDetails, String paramsName) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams params = builder.build();
        // A null result from build() fails here with paramsName in the error message.
        Intrinsics.checkNotNullExpressionValue(params, paramsName);
        return params;
    }

    public static IObjectWrapper readBinderInterface(Parcel in) {
        IObjectWrapper binderInterface = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        // The parcel is recycled right after the binder is read, so the caller must not touch it
        // again.
        in.recycle();
        return binderInterface;
    }

    public static String concatIntStringInt(int capacity, String prefix, int number) {
        // capacity only presizes the builder; a negative value throws
        // NegativeArraySizeException. For example, (16, "item", 3) gives "item3".
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    /**
     * For example (32, "w", 640, "h", 480) gives "w640h480".
     */
    public static String concatIntStringIntStringInt(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatIntStringString(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatIntStringStringString(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder sb) {
        // This appends to whatever sb already holds and mutates the caller's builder; the returned
        // string includes that earlier content.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatStringInt(String s, int i) {
        return s + i;
    }

    public static String concatStringUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        // Integer math runs left to right, so the multiply happens before the truncating division;
        // for example (7, 3, 2, 1) gives 21 / 2 = 10, then 11. A zero c throws
        // ArithmeticException, and a large a * b can overflow.
        return a * b / c + d;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        // The caller's builder keeps both appended parts after the call.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String a) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(a);
        return sb.toString();
    }

    public static StringBuilder buildStringBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newStringBuilder(String key) {
        return new StringBuilder().append(key);
    }

    public static void setItemPrice(SkuDetails skuDetails, String priceName, ShopItem item) {
        String price = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(price, priceName);
        item.setPrice(price);
    }

    public static void reportConcatenated(String a, String b, TextCallback callback) {
        // The callback receives the joined text synchronously on the calling thread.
        callback.onText(a + b);
    }

    public static void logAnalyticsEvent(String key, String keyName, String value, String valueName, String paramKey, String paramValue, FirebaseAnalytics firebaseAnalytics, String eventName) {
        // key and value are only null-checked; the bundle carries just paramKey and paramValue.
        // Both checks come before logEvent, so a null key or value throws and nothing is logged.
        Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter(key, keyName);
        Intrinsics.checkNotNullParameter(value, valueName);
        bundle.putString(paramKey, paramValue);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        // The fragment is appended to the caller's builder before logging, so sb keeps it
        // afterwards.
        Log.d(tag, sb.toString());
    }

    public static int lengthPlus(String prefix, int length) {
        // String.valueOf turns a null prefix into "null", so lengthPlus(null, 2) gives 6, while
        // ("ab", 3) gives 5.
        return String.valueOf(prefix).length() + length;
    }

    public static SharedPreferences openPreferences(MainEditingActivity activity, String activityName, String name, int mode, String resultName) {
        // The activity is checked before it is used, so a null activity fails with activityName in
        // the message rather than a bare NullPointerException.
        Intrinsics.checkNotNullParameter(activity, activityName);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, resultName);
        return sharedPreferences;
    }

    public static Bundle newStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
