/*
 * Each of the three constructors ends in init, so the typeface is set whether the button is built
 * in code or inflated from layout XML, which calls the two-argument constructor.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melronor.sinterest.helper.TypefaceSpan;

/** A button in fonts/helvetica-neue-bold.ttf. */
public class HelveticaNeueBoldButton extends AppCompatButton {
    public HelveticaNeueBoldButton(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout editor preview reports isInEditMode as true, so the font file is not loaded
        // there and the preview shows the default face.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-bold.ttf"));
        }
    }
}
