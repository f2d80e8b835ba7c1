package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Style "All" page: StyleHot's grid, filled with every style of StyleHot followed by every
 * style of StyleNew. A tap broadcasts the styled string under "STYLE", as those pages do.
 */
public class StyleAll extends StyleHot {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // StyleHot inflates fragment_style_hot and builds its styles into styledNames.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // StyleNew builds its styles while creating its view; run that on a detached instance and
        // keep only the list.
        StyleNew styleNew = new StyleNew();
        styleNew.onAttach(requireContext());
        styleNew.onCreateView(inflater, null, null);

        List<String> styles = new ArrayList<>(Arrays.asList(styledNames));
        styles.addAll(Arrays.asList(styleNew.styledNames));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.grid_item_style, R.id.screen_title6, styles);
        gridView1.setAdapter(adapter);
        gridView1.setOnItemClickListener((parent, item, position, id) ->
                LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(new Intent(CUSTOM_ACTION).putExtra("STYLE", adapter.getItem(position))));
        return view;
    }
}
