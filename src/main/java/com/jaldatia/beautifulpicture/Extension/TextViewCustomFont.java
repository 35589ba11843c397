package com.jaldatia.beautifulpicture.Extension;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Applies the bundled SF UI Text font, with the style taken from the first attribute of the
 * styleable array; missing attributes give normal.
 */
public final class TextViewCustomFont extends AppCompatTextView {

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
        Typeface typefaceText = Typeface.createFromAsset(getContext().getAssets(), "font_home/SFUIText-Regular.ttf");
        Intrinsics.checkNotNullExpressionValue(typefaceText, "createFromAsset(context.\u2026me/SFUIText-Regular.ttf\")");
        if (attrs != null) {
            TypedArray TypedArray_tf = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont, 0, 0);
            Intrinsics.checkNotNullExpressionValue(TypedArray_tf, "context.obtainStyledAttr\u2026wCustomFont, defStyle, 0)");
            String it = TypedArray_tf.getString(0);
            if (it == null) {
                it = "";
            }
            int style = 0;
            // The hash switch only picks a branch; the equals check keeps a colliding string from
            // matching. A null, empty, "normal" or unknown value leaves style 0 (Typeface.NORMAL);
            // 1 and 2 are BOLD and ITALIC.
            switch (it.hashCode()) {
                case 3029637:
                    if (it.equals("bold")) {
                        style = 1;
                    }
                    break;
                case -1178781136:
                    if (it.equals("italic")) {
                        style = 2;
                    }
                    break;
                case -1039745817:
                    it.equals("normal");
                    break;
            }
            setTypeface(typefaceText, style);
            // The TypedArray is recycled only after its value is read.
            TypedArray_tf.recycle();
            return;
        }
        setTypeface(typefaceText, 0);
    }
}
