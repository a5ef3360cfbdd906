/*
 * Cancel button handler: it dismisses the dialog, so the display spinner choices are never stored.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

class DisplayCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	DisplayCancelListener(ActivityOptions activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.dismiss();
	}
}
