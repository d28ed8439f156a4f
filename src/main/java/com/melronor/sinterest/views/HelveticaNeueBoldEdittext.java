/*
 * All three constructors call init after super, so an edit text made in code or inflated from XML
 * gets the bold face once its base setup is done.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melronor.sinterest.helper.TypefaceSpan;

/** An edit text in fonts/helvetica-neue-bold.ttf. */
public class HelveticaNeueBoldEdittext extends AppCompatEditText {
    public HelveticaNeueBoldEdittext(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueBoldEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueBoldEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The font load is skipped in the layout editor preview, where isInEditMode is true, and
        // the default typeface shows instead.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-bold.ttf"));
        }
    }
}
