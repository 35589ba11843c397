/*
 * Zero-argument action that opens the crop screen. It logs an analytics event, wraps the current
 * photo path in a file Uri and builds an automatic crop request carrying the activity's crop
 * request code. It then launches CroppyActivity for a result and marks the editor as being in CROP
 * mode. The cropped result comes back to MainEditingActivity as an activity result, matched by
 * that request code.
 */
package app.editor.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jaldatia.beautifulpicture.MainEditing.MainEditingActivity;
import com.jaldatia.beautifulpicture.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lyrebirdstudio.croppylib.main.CropRequest;
import com.lyrebirdstudio.croppylib.main.CroppyActivity;
import com.lyrebirdstudio.croppylib.main.CroppyTheme;
import com.lyrebirdstudio.croppylib.main.StorageType;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCropAction extends Lambda implements Function0 {
    public final MainEditingActivity activity;

    public OpenCropAction(MainEditingActivity mainEditingActivity) {
        super(0);
        this.activity = mainEditingActivity;
    }

    @Override
    public Object invoke() {
        FirebaseAnalytics firebaseAnalytics = this.activity.firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "edit_crop");
        firebaseAnalytics.logEvent("edit_event", bundle);
        String path = this.activity.photoPath;
        // photoPath must be set, because new File throws NullPointerException on a null path.
        Uri fromFile = Uri.fromFile(new File(path));
        // StorageType.CACHE keeps the cropped output in cache storage.
        CropRequest.Auto cropRequest = new CropRequest.Auto(fromFile, this.activity.cropRequestCode, StorageType.CACHE, new ArrayList<>(), new CroppyTheme(R.color.blue));
        // Launch the crop screen with the current image
        androidx.fragment.app.FragmentActivity hostActivity = this.activity;
        Intent intent = new Intent(hostActivity, CroppyActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("KEY_CROP_REQUEST", cropRequest);
        intent.putExtras(extras);
        // The request code is read back from the request, so it equals the activity's
        // cropRequestCode that the result is matched against.
        hostActivity.startActivityForResult(intent, cropRequest.getRequestCode());
        // The mode is set after the launch call, while the crop screen is opening.
        this.activity.editMode = EditorMode.CROP;
        return Unit.INSTANCE;
    }
}
