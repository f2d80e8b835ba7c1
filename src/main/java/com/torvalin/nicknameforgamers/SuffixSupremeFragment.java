package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Supreme": crowns and stars, sent as "DATE".
 */
public class SuffixSupremeFragment extends SymbolGridFragment {

    public SuffixSupremeFragment() {
        super(R.array.suffix_supreme, "DATE");
    }
}
