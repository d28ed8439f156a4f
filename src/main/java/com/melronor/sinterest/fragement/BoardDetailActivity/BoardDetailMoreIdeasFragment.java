/*
 * Displays a fixed layout with no data loading or click handling of its own.
 */
package com.melronor.sinterest.fragement.BoardDetailActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melronor.sinterest.R;

public class BoardDetailMoreIdeasFragment extends Fragment {


    public BoardDetailMoreIdeasFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_board_detail_more_ideas, container, false);
    }
}
