/*
 * Handles a tap in the preset instrument list. The tapped position picks an entry from the list
 * given at construction, that entry's name becomes the stored instrument name, and the dialog
 * closes. The position must index that same list in the order the list view shows it.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class InstrumentPresetItemClickListener implements AdapterView.OnItemClickListener {

	private final Dialog dialog;

	private final List<Instrument> instrumentPresets;

	InstrumentPresetItemClickListener(ActivityOptions activity, Dialog dialog, List<Instrument> instrumentPresets) {

		this.dialog = dialog;
		this.instrumentPresets = instrumentPresets;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		AppSettings.setInstrumentName(instrumentPresets.get(position).getName());
		dialog.dismiss();
	}
}
