/*
 * Empty record-position callbacks for a caller of AudioSetup.create that needs no notifications.
 */
package com.ralmevan.pitchlab;

import android.media.AudioRecord;

/**
 * The options screen only probes a sample rate, so the record's callbacks have nothing to do.
 */
class AudioSetupListener implements AudioRecord.OnRecordPositionUpdateListener {

	AudioSetupListener(ActivityOptions activity) {

	}

	@Override
	public void onMarkerReached(AudioRecord recorder) {

	}

	@Override
	public void onPeriodicNotification(AudioRecord recorder) {

	}
}
