/*
 * Cancel button handler: it dismisses the dialog, so the spinner choices made in it are never
 * stored.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

class CompatibilityCancelListener implements View.OnClickListener {

	private final Dialog dialog;

	CompatibilityCancelListener(ActivityOptions activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.dismiss();
	}
}
