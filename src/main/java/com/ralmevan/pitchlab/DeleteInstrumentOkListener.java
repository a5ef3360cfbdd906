/*
 * Confirms a deletion. It removes the custom instrument at the stored index, falls back to the
 * first preset if that entry was current, and clears the index.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class DeleteInstrumentOkListener implements DialogInterface.OnClickListener {

	DeleteInstrumentOkListener(ActivityOptions activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The stored index must name an existing entry when OK is pressed; -1 would throw.
		Instrument removed = AppSettings.getCustomInstruments().remove(AppSettings.getCustomInstrumentIndex());
		
		if (removed.getName().equals(AppSettings.getInstrumentName())) {
			
			AppSettings.setInstrumentName(Instrument.getPresets().get(0).getName());
		}
		
		AppSettings.setCustomInstrumentIndex(-1);
	}
}
