/*
 * OK button handler: it copies the frequency the activity's tuner shows into the A4 setting, then
 * closes the dialog.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

class A4OkListener implements View.OnClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	A4OkListener(ActivityOptions activity, Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		// The tuner has already rounded and clamped the value, and it stays in memory until
		// AppSettings.save writes it.
		AppSettings.setA4Frequency(activity.a4Tuner.getFrequency());
		dialog.dismiss();
	}
}
