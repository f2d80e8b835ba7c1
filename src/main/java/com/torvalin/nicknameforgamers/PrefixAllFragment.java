package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "All": every prefix, sent as "PREFIX".
 */
public class PrefixAllFragment extends SymbolGridFragment {

    public PrefixAllFragment() {
        super(R.array.prefix_all, "PREFIX");
    }
}
