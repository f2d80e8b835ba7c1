package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Face": kaomoji faces, sent as "DATE".
 */
public class SuffixFaceFragment extends SymbolGridFragment {

    public SuffixFaceFragment() {
        super(R.array.suffix_face, "DATE");
    }
}
