package com.ralmevan.pitchlab;

import android.content.DialogInterface;

class DeleteTemperamentCancelListener implements DialogInterface.OnClickListener {

	private final ActivityOptions activity;

	DeleteTemperamentCancelListener(ActivityOptions activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}
}
