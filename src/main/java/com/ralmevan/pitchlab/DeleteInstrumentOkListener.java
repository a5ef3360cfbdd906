package com.ralmevan.pitchlab;

import android.content.DialogInterface;

/**
 * Removes the selected custom instrument. Where it was the current one, the first preset takes its place.
 */
class DeleteInstrumentOkListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	DeleteInstrumentOkListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Instrument removed = AppSettings.getCustomInstruments().remove(AppSettings.getCustomInstrumentIndex());
		
		if (removed.getName().equals(AppSettings.getInstrumentName())) {
			
			AppSettings.setInstrumentName(Instrument.getPresets().get(0).getName());
		}
		
		AppSettings.setCustomInstrumentIndex(-1);
	}
}
