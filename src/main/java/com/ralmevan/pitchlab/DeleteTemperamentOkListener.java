package com.ralmevan.pitchlab;

import android.content.DialogInterface;

/**
 * Removes the selected custom temperament. Where it was the current one, the first preset takes its place.
 */
class DeleteTemperamentOkListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	DeleteTemperamentOkListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Temperament removed = AppSettings.getCustomTemperaments().remove(AppSettings.getCustomTemperamentIndex());
		
		if (removed.getName().equals(AppSettings.getTemperamentName())) {
			
			AppSettings.setTemperamentName(Temperament.getPresets().get(0).getName());
		}
		
		AppSettings.setCustomTemperamentIndex(-1);
	}
}
