/*
 * Dismisses the confirmation dialog without removing anything or changing the chosen custom index.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class DeleteTemperamentCancelListener implements DialogInterface.OnClickListener {

	DeleteTemperamentCancelListener(ActivityOptions activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
