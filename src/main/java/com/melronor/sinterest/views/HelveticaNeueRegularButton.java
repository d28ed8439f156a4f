/*
 * The three constructors each finish with init, so a button inflated from XML (the two-argument
 * form) or built in code draws its text in the regular face.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.melronor.sinterest.helper.TypefaceSpan;

/** A button in fonts/helvetica-neue-regular.ttf. */
public class HelveticaNeueRegularButton extends AppCompatButton {
    public HelveticaNeueRegularButton(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueRegularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // isInEditMode is true only in the layout editor preview, where the asset load is skipped
        // and the default typeface is used.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-regular.ttf"));
        }
    }
}
