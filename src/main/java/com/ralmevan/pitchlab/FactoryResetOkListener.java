/*
 * Confirms a factory reset: it puts the settings back to their defaults in memory, leaving the
 * custom lists and storage alone.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class FactoryResetOkListener implements DialogInterface.OnClickListener {

	FactoryResetOkListener(ActivityOptions activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		AppSettings.reset();
	}
}
