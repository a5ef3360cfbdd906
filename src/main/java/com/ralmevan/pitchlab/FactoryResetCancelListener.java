/*
 * Dismisses the confirmation dialog and leaves every setting as it was.
 */
package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class FactoryResetCancelListener implements DialogInterface.OnClickListener {

	FactoryResetCancelListener(ActivityOptions activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
