/*
 * Handles a pick in the analysis-rate list. The row's position indexes
 * ActivityOptions.ANALYSIS_RATES, the value found is stored, and the dialog closes.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class AnalysisRateItemClickListener implements AdapterView.OnItemClickListener {

	private final Dialog dialog;

	AnalysisRateItemClickListener(ActivityOptions activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list rows must be in the same order as ANALYSIS_RATES, or the wrong rate is stored.
		AppSettings.setAnalysisRate(ActivityOptions.ANALYSIS_RATES[position]);
		dialog.dismiss();
	}
}
