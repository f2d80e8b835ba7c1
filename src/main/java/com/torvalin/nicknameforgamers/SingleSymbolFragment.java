package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Symbol": single-symbol prefixes, sent as "PREFIX".
 */
public class SingleSymbolFragment extends SymbolGridFragment {

    public SingleSymbolFragment() {
        super(R.array.prefix_symbol, "PREFIX");
    }
}
