/*
 * Supplies seven suffix pages to a ViewPager2: createFragment builds a new fragment for each
 * position from 0 to 6, and getItemCount fixes the page count at 7. Any other position falls back
 * to SuffixAllFragment, so adding a page needs both a new case and a higher count.
 */
package com.torvalin.nicknameforgamers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentAdapter3 extends FragmentStateAdapter {



	public FragmentAdapter3 ( FragmentManager fragmentManager, Lifecycle lifecycle) {
		super (fragmentManager,lifecycle);

	}

	@Override
	public Fragment createFragment ( int position ) {

		switch (position) {
			case 0:
				return new SuffixAllFragment ();
			case 1:
				return new SuffixSymbolFragment();
			case 2:
				return new SuffixSupremeFragment();
			case 3:
				return new SuffixArtFragment();
			case 4:
				return new SuffixEmojiFragment();
			case 5:
				return new SuffixWeaponFragment();
			case 6:
				return new SuffixFaceFragment();



		}

		return new SuffixAllFragment();
	}

	@Override
	public int getItemCount ( ) {

		return 7;
	}



}
