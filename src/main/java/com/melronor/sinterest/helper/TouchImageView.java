/*
 * Shows an image fitted and centred in the view, then lets the user zoom by pinch or double tap
 * and pan while zoomed. Each gesture edits the shared zoom matrix and scale, then apply() rebuilds
 * the image matrix as fit followed by zoom.
 */
package com.melronor.sinterest.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that zooms by pinch (1x to 4x) and by double tap, and pans while zoomed. */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix zoom = new Matrix();
    /**
     * Tracks the total zoom held in zoom; pinches keep it within 1 to MAX_SCALE, and double tap
     * sets it to 1 or 2.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamping the step to between 1/scale and MAX_SCALE/scale keeps the product in
                // range: at scale 3 a pinch step of 1.5 becomes 4/3, giving 4.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to fit; otherwise the view zooms to 2x around the
                // tap, which replaces any earlier pan.
                if (scale > 1f) {
                    zoom.reset();
                    scale = 1f;
                } else {
                    scale = 2f;
                    zoom.setScale(scale, scale, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // dx and dy are the distance scrolled since the last event, which runs
                    // opposite to the finger, hence the negation.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    private void apply() {
        setScaleType(ScaleType.MATRIX);
        Matrix fit = new Matrix();
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            // Fits the whole drawable: a 1000x800 view and a 500x500 image give s = 1.6, so the
            // image is 800x800 and shifted 100 px right.
            float s = Math.min((float) getWidth() / getDrawable().getIntrinsicWidth(),
                    (float) getHeight() / getDrawable().getIntrinsicHeight());
            fit.setScale(s, s);
            fit.postTranslate((getWidth() - getDrawable().getIntrinsicWidth() * s) / 2,
                    (getHeight() - getDrawable().getIntrinsicHeight() * s) / 2);
        }
        // postConcat applies zoom after fit, so zoom's focus points are in view coordinates.
        fit.postConcat(zoom);
        setImageMatrix(fit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the touch stream so that later events of the gesture keep
        // arriving.
        return true;
    }
}
