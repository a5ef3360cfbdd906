/*
 * Cancel button handler: it dismisses the dialog it was given and stores nothing, so the stored
 * setting stays unchanged.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;

class A4CancelListener implements View.OnClickListener {

	private final Dialog dialog;

	A4CancelListener(ActivityOptions activity, Dialog dialog) {

		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.dismiss();
	}
}
