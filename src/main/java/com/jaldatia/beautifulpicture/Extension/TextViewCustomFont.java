/*
 * Gives every instance the same font loaded from an app asset, and picks its style from the first
 * attribute of the TextViewCustomFont styleable: "bold" or "italic" select that style, and
 * anything else stays normal. With no attribute set, the font is applied in normal style.
 */
package com.jaldatia.beautifulpicture.Extension;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldatia.beautifulpicture.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewCustomFont extends AppCompatTextView {

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is created from assets on each construction and is not shared between
        // instances.
        Typeface typefaceText = Typeface.createFromAsset(getContext().getAssets(), "font_home/SFUIText-Regular.ttf");
        Intrinsics.checkNotNullExpressionValue(typefaceText, "createFromAsset(context.\u2026me/SFUIText-Regular.ttf\")");
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewCustomFont, 0, 0);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026wCustomFont, defStyle, 0)");
            // Index 0 is the first attribute declared in the TextViewCustomFont styleable. An
            // unset attribute yields null, which becomes an empty string so the hash switch below
            // can run.
            String styleName = typedArray.getString(0);
            if (styleName == null) {
                styleName = "";
            }
            int style = Typeface.NORMAL;
            // The hash switch only picks a branch; the equals check keeps a colliding string from
            // matching. A null, empty, "normal" or unknown value leaves Typeface.NORMAL.
            switch (styleName.hashCode()) {
                case 3029637:
                    if (styleName.equals("bold")) {
                        style = Typeface.BOLD;
                    }
                    break;
                case -1178781136:
                    if (styleName.equals("italic")) {
                        style = Typeface.ITALIC;
                    }
                    break;
                case -1039745817:
                    styleName.equals("normal");
                    break;
            }
            setTypeface(typefaceText, style);
            // The array is recycled only after its string has been read, and must not be used past
            // this call.
            typedArray.recycle();
            return;
        }
        setTypeface(typefaceText, Typeface.NORMAL);
    }
}
