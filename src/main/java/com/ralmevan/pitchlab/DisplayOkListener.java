/*
 * OK button handler: it stores three spinner choices as note-name type, in-tune threshold and
 * screen orientation, then closes the dialog.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

class DisplayOkListener implements View.OnClickListener {

	private final Dialog dialog;

	private final Spinner noteSpinner;

	private final Spinner inTuneSpinner;

	private final Spinner screenOrientationSpinner;

	DisplayOkListener(ActivityOptions activity, Dialog dialog, Spinner noteSpinner, Spinner inTuneSpinner, Spinner screenOrientationSpinner) {

		this.dialog = dialog;
		this.noteSpinner = noteSpinner;
		this.inTuneSpinner = inTuneSpinner;
		this.screenOrientationSpinner = screenOrientationSpinner;
	}

	@Override
	public void onClick(View view) {

		// The position itself is stored, so the spinner's rows must keep the order the note-name
		// types use.
		AppSettings.setNoteNameType(noteSpinner.getSelectedItemPosition());
		// Only this setting maps its position through a table, so the rows must match
		// IN_TUNE_THRESHOLDS one for one.
		AppSettings.setInTuneThreshold(ActivityOptions.IN_TUNE_THRESHOLDS[inTuneSpinner.getSelectedItemPosition()]);
		AppSettings.setScreenOrientation(screenOrientationSpinner.getSelectedItemPosition());
		dialog.dismiss();
	}
}
