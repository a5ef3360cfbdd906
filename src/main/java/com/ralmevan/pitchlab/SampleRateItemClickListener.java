/*
 * Applies a rate picked from the sample rate list. The position indexes
 * ActivityOptions.SAMPLE_RATES and the list dialog closes. The rate is stored in AppSettings only
 * if the activity's audio setup accepts it.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class SampleRateItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	SampleRateItemClickListener(ActivityOptions activity, Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		int rate = ActivityOptions.SAMPLE_RATES[position];
		
		dialog.dismiss();
		
		if (activity.trySetupAudio(rate)) {
			
			AppSettings.setSampleRate(rate);
		}
		else {
			
			// A refused rate never reaches AppSettings, which keeps its old value. The tried rate
			// is left on the activity field before dialog 101 opens.
			activity.sampleRate = rate;
			activity.showDialog(101);
		}
	}
}
