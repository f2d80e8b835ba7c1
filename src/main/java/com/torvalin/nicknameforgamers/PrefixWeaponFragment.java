package com.torvalin.nicknameforgamers;

/**
 * Prefix tab "Weapon": weapon symbols, sent as "PREFIX".
 */
public class PrefixWeaponFragment extends SymbolGridFragment {

    public PrefixWeaponFragment() {
        super(R.array.prefix_weapon, "PREFIX");
    }
}
