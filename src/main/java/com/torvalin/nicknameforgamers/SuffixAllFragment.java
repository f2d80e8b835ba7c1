package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "All": every suffix, sent as "DATE" (the key Edit reads for a suffix).
 */
public class SuffixAllFragment extends SymbolGridFragment {

    public SuffixAllFragment() {
        super(R.array.suffix_all, "DATE");
    }
}
