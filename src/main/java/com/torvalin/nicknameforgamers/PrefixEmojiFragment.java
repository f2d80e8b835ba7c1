package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Emoji": emoji prefixes, sent as "PREFIX".
 */
public class PrefixEmojiFragment extends SymbolGridFragment {

    public PrefixEmojiFragment() {
        super(R.array.prefix_emoji, "PREFIX");
    }
}
