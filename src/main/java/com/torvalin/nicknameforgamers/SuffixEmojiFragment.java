package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Emoji": emoji suffixes, sent as "DATE".
 */
public class SuffixEmojiFragment extends SymbolGridFragment {

    public SuffixEmojiFragment() {
        super(R.array.suffix_emoji, "DATE");
    }
}
