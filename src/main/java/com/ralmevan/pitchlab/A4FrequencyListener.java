/*
 * Button click handler that opens a dialog through the activity by its numeric id and keeps no
 * state of its own.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class A4FrequencyListener implements View.OnClickListener {

	private final ActivityOptions activity;

	A4FrequencyListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(103);
	}
}
