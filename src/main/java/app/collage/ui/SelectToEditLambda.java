/*
 * Callback from the collage picker that opens the collage editor for the chosen item. It stores
 * the position in an extras Bundle under the type string as key, so ("COLLAGE", 3) becomes
 * COLLAGE=3. It then starts the editor for a result with request code 1001.
 */
package app.collage.ui;

import android.content.Intent;
import android.os.Bundle;

import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoEditActivity;
import com.jaldatia.beautifulpicture.PhotoCollage.CollagePhotoSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectToEditLambda extends Lambda implements Function2 {
    public final CollagePhotoSelectActivity selectActivity;

    public SelectToEditLambda(CollagePhotoSelectActivity activity) {
        super(2);
        this.selectActivity = activity;
    }

    @Override
    public Object invoke(Object key, Object value) {
        // The key must be a String, or the cast throws. The value may be any Number and is
        // truncated to an int.
        String type = (String) key;
        int position = ((Number) value).intValue();
        Bundle args = new Bundle();
        args.putInt(type, position);
        Intent intent = new Intent(selectActivity, CollagePhotoEditActivity.class);
        intent.putExtras(args);
        selectActivity.startActivityForResult(intent, 1001);
        return Unit.INSTANCE;
    }
}
