package com.melronor.sinterest.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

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
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/helvetica-neue-bold.ttf"));
        }
    }
}
