package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class FactoryResetOkListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	FactoryResetOkListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		AppSettings.reset();
	}
}
