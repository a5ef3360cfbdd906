/*
 * Dialog button handler whose only effect is to open another dialog through the activity by its
 * id.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class AudioSetupFailedListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	AudioSetupFailedListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.showDialog(100);
	}
}
