/*
 * Opens the camera from the all-images popup, closing that popup first. On API 23 and later it
 * checks the camera and storage runtime permissions. If either is denied, it requests them instead
 * of opening the camera.
 */
package app.collage.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final CollagePhotoEditActivity activity;

    public CameraPermissionClickListener(CollagePhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = activity.allImagesPopup;
        if (popup != null) {
            popup.dismiss();
        }
        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // and the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (activity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_DENIED
                || activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED)) {
            // Both permissions are requested together even if only one is missing. The answer
            // arrives under permissionRequestCode.
            activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                    activity.getPermissionRequestCode());
        } else {
            // Reached only when both permissions are granted or the device is below API 23. The
            // request branch does not open the camera here.
            activity.openCamera();
        }
    }
}
