/*
 * Wraps the fragment_board_detail_more_ideas layout, whose FrameLayout root is its only bound
 * view, so the binding carries no child fields. inflate creates the tree and bind wraps it.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melronor.sinterest.R;

public final class FragmentBoardDetailMoreIdeasBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentBoardDetailMoreIdeasBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoardDetailMoreIdeasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoardDetailMoreIdeasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_board_detail_more_ideas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoardDetailMoreIdeasBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this null check is the only validation. A null rootView
        // throws a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new FragmentBoardDetailMoreIdeasBinding((FrameLayout) rootView);
    }
}
