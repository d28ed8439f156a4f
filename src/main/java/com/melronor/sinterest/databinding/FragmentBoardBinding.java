/*
 * Binds fragment_board, a FrameLayout holding a RecyclerView with id rvBoards and a text view with
 * id tvEmpty. The inflate methods create the tree and call bind, which finds both children in turn
 * and returns the binding only when both exist.
 */
package com.melronor.sinterest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melronor.sinterest.R;
import com.melronor.sinterest.views.HelveticaNeueRegularTextview;

public final class FragmentBoardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvBoards;

    @NonNull
    public final HelveticaNeueRegularTextview tvEmpty;

    /**
     * Both children are set once here and the fields are final, so a binding keeps pointing at the
     * same views.
     */
    private FragmentBoardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBoards,
            @NonNull HelveticaNeueRegularTextview tvEmpty) {
        this.rootView = rootView;
        this.rvBoards = rvBoards;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rvBoards is looked up first; if it is missing, tvEmpty is not checked and the
            // message names rvBoards.
            id = R.id.rvBoards;
            RecyclerView rvBoards = ViewBindings.findChildViewById(rootView, id);
            if (rvBoards == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            HelveticaNeueRegularTextview tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; otherwise ClassCastException
            // is thrown.
            return new FragmentBoardBinding((FrameLayout) rootView, rvBoards, tvEmpty);
        }
        // The failed id is turned into its resource name, ending in id/rvBoards or id/tvEmpty, and
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
