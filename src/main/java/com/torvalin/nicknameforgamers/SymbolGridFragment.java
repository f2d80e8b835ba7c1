package com.torvalin.nicknameforgamers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * One page of the Prefix or Suffix tabs: a grid of the strings of one array. A tap broadcasts the
 * string under "YOUR_CUSTOM_ACTION" with the page's extra key ("PREFIX", or "DATE" for a suffix),
 * which Edit's receivers read.
 */
public abstract class SymbolGridFragment extends Fragment {
    private final int arrayId;
    private final String extraKey;

    protected SymbolGridFragment(int arrayId, String extraKey) {
        this.arrayId = arrayId;
        this.extraKey = extraKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_symbol_grid, container, false);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.grid_item_style, R.id.screen_title6,
                getResources().getStringArray(arrayId));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, item, position, id) ->
                LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(new Intent("YOUR_CUSTOM_ACTION").putExtra(extraKey, adapter.getItem(position))));
        return gridView;
    }
}
