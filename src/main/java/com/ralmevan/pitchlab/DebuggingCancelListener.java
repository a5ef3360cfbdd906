/*
 * Cancel button handler: it dismisses the dialog, so the debug spinner choices are not stored.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

class DebuggingCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	DebuggingCancelListener(ActivityOptions activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.dismiss();
	}
}
