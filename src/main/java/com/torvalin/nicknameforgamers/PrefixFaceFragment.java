package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Face": kaomoji faces, sent as "PREFIX".
 */
public class PrefixFaceFragment extends SymbolGridFragment {

    public PrefixFaceFragment() {
        super(R.array.prefix_face, "PREFIX");
    }
}
