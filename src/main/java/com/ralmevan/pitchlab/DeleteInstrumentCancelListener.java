package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class DeleteInstrumentCancelListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	DeleteInstrumentCancelListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
