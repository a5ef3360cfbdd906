/*
 * Asks the activity to show its managed dialog 110 when the view it is set on is clicked; nothing
 * else changes.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class PresetTemperamentListener implements View.OnClickListener {

	private final ActivityOptions activity;

	PresetTemperamentListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(110);
	}
}
