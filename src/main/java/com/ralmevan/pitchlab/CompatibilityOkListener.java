/*
 * OK button handler: it copies three spinner choices into AppSettings as spectrogram format, audio
 * setup name and audio analysis version, then closes the dialog.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

class CompatibilityOkListener implements View.OnClickListener {

	private final Dialog dialog;

	private final Spinner spectrogramFormatSpinner;

	private final Spinner audioSetupSpinner;

	private final Spinner audioAnalysisSpinner;

	CompatibilityOkListener(ActivityOptions activity, Dialog dialog, Spinner spectrogramFormatSpinner, Spinner audioSetupSpinner, Spinner audioAnalysisSpinner) {

		this.dialog = dialog;
		this.spectrogramFormatSpinner = spectrogramFormatSpinner;
		this.audioSetupSpinner = audioSetupSpinner;
		this.audioAnalysisSpinner = audioAnalysisSpinner;
	}

	@Override
	public void onClick(View view) {

		// Position 0 is RGBA-5551 (format 4), position 1 RGBA-8888 (format 5)
		AppSettings.setSpectrogramFormat(spectrogramFormatSpinner.getSelectedItemPosition() == 0 ? 4 : 5);
		// The spinner must hold strings, as the cast requires. AudioSetup.create compares this
		// exact text with its own names.
		AppSettings.setAudioSetupName((String)audioSetupSpinner.getSelectedItem());
		// This is also stored as the item's text, with no check here against a known set.
		AppSettings.setAudioAnalysisVersion((String)audioAnalysisSpinner.getSelectedItem());
		dialog.dismiss();
	}
}
