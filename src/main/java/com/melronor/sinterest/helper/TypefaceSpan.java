/*
 * Styles spanned text with a font loaded from app assets, keeping one Typeface per file name in a
 * process-wide cache that the static typeface method fills on first request.
 */
package com.melronor.sinterest.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;

/** Applies a font of assets/fonts, named by its file name. */
public class TypefaceSpan extends MetricAffectingSpan {
    /**
     * Shared by every span and guarded by synchronizing on itself, so parallel first requests load
     * a font only once.
     */
    private static final HashMap<String, Typeface> CACHE = new HashMap<>();
    private final Typeface typeface;

    public TypefaceSpan(Context context, String fontFileName) {
        typeface = typeface(context, fontFileName);
    }

    /** The font of assets/fonts with this file name, read once per process. */
    public static Typeface typeface(Context context, String fontFileName) {
        synchronized (CACHE) {
            Typeface cached = CACHE.get(fontFileName);
            if (cached == null) {
                cached = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontFileName);
                CACHE.put(fontFileName, cached);
            }
            return cached;
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Setting the typeface for measuring as well as drawing keeps the laid-out width in step
        // with the drawn glyphs.
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
