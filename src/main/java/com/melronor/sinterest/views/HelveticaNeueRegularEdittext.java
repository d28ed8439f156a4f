/*
 * Each constructor hands its arguments to AppCompatEditText and then calls init, so the regular
 * face replaces the default one whether the field comes from code or from layout XML.
 */
package com.melronor.sinterest.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.melronor.sinterest.helper.TypefaceSpan;

/** An edit text in fonts/helvetica-neue-regular.ttf. */
public class HelveticaNeueRegularEdittext extends AppCompatEditText {
    public HelveticaNeueRegularEdittext(Context context) {
        super(context);
        init();
    }

    public HelveticaNeueRegularEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HelveticaNeueRegularEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The typeface is set only when the view runs in the app. In the layout editor preview,
        // isInEditMode is true and the view keeps the default face.
        if (!isInEditMode()) {
            setTypeface(TypefaceSpan.typeface(getContext(), "helvetica-neue-regular.ttf"));
        }
    }
}
