/*
 * Every constructor ends with init, so the text view gets the regular face from its font file
 * whether it is built directly or inflated from a layout, which uses the two-argument constructor.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melronor.sinterest.helper.TypefaceSpan;

/** A text view in fonts/helvetica-neue-regular.ttf. */
public class HelveticaNeueRegularTextview extends AppCompatTextView {
    public HelveticaNeueRegularTextview(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueRegularTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueRegularTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This check skips the font load inside the layout editor preview, where isInEditMode is
        // true, and leaves the default typeface there.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-regular.ttf"));
        }
    }
}
