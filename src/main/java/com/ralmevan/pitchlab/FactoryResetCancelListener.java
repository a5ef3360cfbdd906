package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class FactoryResetCancelListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	FactoryResetCancelListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
