/*
 * Supplies seven prefix pages to a ViewPager2: createFragment builds a new fragment for each
 * position from 0 to 6, and getItemCount fixes the page count at 7. Any other position falls back
 * to PrefixAllFragment, so adding a page needs both a new case and a higher count.
 */
package com.torvalin.nicknameforgamers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentAdapter2 extends FragmentStateAdapter {



	public FragmentAdapter2 ( FragmentManager fragmentManager, Lifecycle lifecycle) {
		super (fragmentManager,lifecycle);

	}

	@Override
	public Fragment createFragment ( int position ) {

		switch (position) {
			case 0:
				return new PrefixAllFragment ();
			case 1:
				return new SingleSymbolFragment();
			case 2:
				return new PrefixSupremeFragment();
			case 3:
				return new PrefixArtFragment();
			case 4:
				return new PrefixEmojiFragment();
			case 5:
				return new PrefixWeaponFragment();
			case 6:
				return new PrefixFaceFragment();



		}

		return new PrefixAllFragment();
	}

	@Override
	public int getItemCount ( ) {

		return 7;
	}


}
