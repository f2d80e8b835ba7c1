package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Art": decorative brackets and lines, sent as "PREFIX".
 */
public class PrefixArtFragment extends SymbolGridFragment {

    public PrefixArtFragment() {
        super(R.array.prefix_art, "PREFIX");
    }
}
