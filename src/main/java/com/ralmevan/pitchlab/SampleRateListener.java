/*
 * Asks the activity to show its managed dialog 100 whenever the view it is attached to is clicked.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class SampleRateListener implements View.OnClickListener {

	private final ActivityOptions activity;

	SampleRateListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(100);
	}
}
