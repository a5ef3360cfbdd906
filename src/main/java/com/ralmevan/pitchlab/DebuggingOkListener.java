/*
 * OK button handler: it builds the flag word from the spinners in DEBUG_SPINNER_IDS order, stores
 * it and closes the dialog.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

/**
 * Stores the debug flags: bit i is set where debug spinner i is at position 1 (OFF).
 */
class DebuggingOkListener implements View.OnClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	DebuggingOkListener(ActivityOptions activity, Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		int debugFlags = 0;
		
		for (int i = 0; i < ActivityOptions.DEBUG_SPINNER_IDS.length; i++) {
			
			// Each term is 0 or that spinner's own bit, so the sum equals a bitwise OR: spinners 0
			// and 2 at OFF give 1 + 4 = 5.
			debugFlags += activity.getEnabledValue(1 << i, dialog, ActivityOptions.DEBUG_SPINNER_IDS[i]);
		}
		
		AppSettings.setDebugFlags(debugFlags);
		dialog.dismiss();
	}
}
