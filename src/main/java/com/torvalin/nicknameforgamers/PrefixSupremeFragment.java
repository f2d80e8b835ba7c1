package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Supreme": crowns and stars, sent as "PREFIX".
 */
public class PrefixSupremeFragment extends SymbolGridFragment {

    public PrefixSupremeFragment() {
        super(R.array.prefix_supreme, "PREFIX");
    }
}
