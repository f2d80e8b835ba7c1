/*
 * Shows the activity_flurry layout, then finishes itself about 50 ms after creation through a
 * Runnable posted to a Handler on the main thread's looper.
 */
package com.torvalin.nicknameforgamers;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class FlurryActivity extends AppCompatActivity {

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate (savedInstanceState);
		setContentView (R.layout.activity_flurry);

		new Handler ().postDelayed (new Runnable () {
			@Override
			public void run () {
				finish ();
			}
		}, 50);
	}
}
