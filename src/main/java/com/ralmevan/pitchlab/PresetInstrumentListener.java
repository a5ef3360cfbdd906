/*
 * Asks the activity to show its managed dialog 115 when the view it is set on is clicked; nothing
 * else changes.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class PresetInstrumentListener implements View.OnClickListener {

	private final ActivityOptions activity;

	PresetInstrumentListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(115);
	}
}
