/* Shrunk name of androidx.core.content.ContextCompat (served): each called member hands on to it.
 * b = getColor; b_2.b = getDrawable. */
package d.i.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class b_2 {
        private b_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
