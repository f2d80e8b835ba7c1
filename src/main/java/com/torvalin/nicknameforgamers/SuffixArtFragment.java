package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Art": decorative brackets and lines, sent as "DATE".
 */
public class SuffixArtFragment extends SymbolGridFragment {

    public SuffixArtFragment() {
        super(R.array.suffix_art, "DATE");
    }
}
