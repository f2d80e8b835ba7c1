package com.torvalin.nicknameforgamers;

/**
 * Suffix tab "Weapon": weapon symbols, sent as "DATE".
 */
public class SuffixWeaponFragment extends SymbolGridFragment {

    public SuffixWeaponFragment() {
        super(R.array.suffix_weapon, "DATE");
    }
}
