/*
 * The camera action from the home screen. It logs an analytics event and records Camera in
 * screenType. If the camera and storage permissions are both usable it opens the camera. Otherwise
 * it requests both under the activity's permissionRequestCode. Because screenType is set first, it
 * already holds Camera when the result of that request comes back.
 */
package app.home.navigation;

import android.content.pm.PackageManager;
import android.os.Build;

import app.util2.AppUtils;
import com.jaldatia.beautifulpicture.Home.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenCameraAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        AppUtils.logAnalyticsEvent("item_id", "key", "home_open_camera", "value", "item_id", "home_open_camera", this.activity.firebaseAnalytics, "home_event");
        this.activity.screenType = HomeAction.Camera;
        // Below API 23 permissions are granted at install. From API 23 on, neither camera nor
        // storage may be denied.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (this.activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_DENIED && this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED))) {
            this.activity.openCamera();
        } else {
            // Both permissions are requested together, even when only one of them was denied.
            activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.permissionRequestCode);
        }
        return Unit.INSTANCE;
    }

    public OpenCameraAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
