/*
 * Button click handler that opens a dialog through the activity by its numeric id.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class DebuggingListener implements View.OnClickListener {

	private final ActivityOptions activity;

	DebuggingListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.showDialog(108);
	}
}
