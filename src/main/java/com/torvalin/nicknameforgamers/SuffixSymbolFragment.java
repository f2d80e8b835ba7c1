package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Symbol": single-symbol suffixes, sent as "DATE".
 */
public class SuffixSymbolFragment extends SymbolGridFragment {

    public SuffixSymbolFragment() {
        super(R.array.suffix_symbol, "DATE");
    }
}
