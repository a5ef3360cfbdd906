/*
 * Reset button handler: it sends the activity's tuner back to its default value and leaves the
 * stored setting alone.
 */
package com.ralmevan.pitchlab;

import android.view.View;

/**
 * Shows the default frequency again; only OK stores it.
 */
class A4ResetListener implements View.OnClickListener {

	private final ActivityOptions activity;

	A4ResetListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.a4Tuner.reset();
	}
}
