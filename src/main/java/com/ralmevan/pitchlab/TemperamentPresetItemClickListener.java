/*
 * Handles a tap in the preset temperament list. The position picks from the list given at
 * construction, that temperament's name becomes the stored current name, and the dialog closes.
 * Preset names have no CUSTOM_PREFIX, so they are stored as shown.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class TemperamentPresetItemClickListener implements AdapterView.OnItemClickListener {

	private final Dialog dialog;

	private final List<Temperament> temperamentPresets;

	TemperamentPresetItemClickListener(ActivityOptions activity, Dialog dialog, List<Temperament> temperamentPresets) {

		this.dialog = dialog;
		this.temperamentPresets = temperamentPresets;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		AppSettings.setTemperamentName(temperamentPresets.get(position).getName());
		dialog.dismiss();
	}
}
