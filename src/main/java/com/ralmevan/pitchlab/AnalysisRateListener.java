/*
 * Button click handler that opens a dialog through the activity by its numeric id and holds
 * nothing else.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class AnalysisRateListener implements View.OnClickListener {

	private final ActivityOptions activity;

	AnalysisRateListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(102);
	}
}
