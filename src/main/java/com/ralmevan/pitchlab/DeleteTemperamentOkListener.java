/*
 * Confirms a deletion. It removes the custom temperament at the stored index, falls back to the
 * first preset if that entry was current, and clears the index.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class DeleteTemperamentOkListener implements DialogInterface.OnClickListener {

	DeleteTemperamentOkListener(ActivityOptions activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The stored index must name an existing entry when OK is pressed; -1 would throw.
		Temperament removed = AppSettings.getCustomTemperaments().remove(AppSettings.getCustomTemperamentIndex());
		
		if (removed.getName().equals(AppSettings.getTemperamentName())) {
			
			AppSettings.setTemperamentName(Temperament.getPresets().get(0).getName());
		}
		
		AppSettings.setCustomTemperamentIndex(-1);
	}
}
