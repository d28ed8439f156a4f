/*
 * Lays out a staggered grid like its parent, except that an IndexOutOfBoundsException raised
 * during a layout pass is logged in debug builds and dropped instead of propagating.
 */
package com.melronor.sinterest.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/** A staggered grid that survives the list changing under a layout pass. */
public class WrapContentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public WrapContentStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If this throws, the pass stops partway and the exception is swallowed here.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Utils.isLogRead("WrapContentStaggeredGrid", e.toString());
        }
    }
}
