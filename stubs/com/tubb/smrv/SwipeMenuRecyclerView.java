// Stand-in for com.tubb.smrv (a swipe-menu list library no registry serves): the list that holds
// SwipeMenuLayout rows. A plain RecyclerView; each row handles its own swipe.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
