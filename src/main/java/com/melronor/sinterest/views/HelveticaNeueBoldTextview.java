/*
 * Whichever of the three constructors Android or the code calls, init runs last, so the text view
 * always leaves construction in the bold face outside the editor.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melronor.sinterest.helper.TypefaceSpan;

/** A text view in fonts/helvetica-neue-bold.ttf. */
public class HelveticaNeueBoldTextview extends AppCompatTextView {
    public HelveticaNeueBoldTextview(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueBoldTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The guard keeps the layout editor preview from loading the font asset; the preview falls
        // back to the default typeface.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-bold.ttf"));
        }
    }
}
