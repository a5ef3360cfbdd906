/*
 * Opens the microphone for recording. create maps the stored setup name to an audio source, sizes
 * the buffer with the platform minimum, builds the AudioRecord and attaches the position listener.
 * It throws an exception rather than return a record that failed to initialise. The caller owns
 * the result and must call release when done with it.
 */
package com.ralmevan.pitchlab;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * An open microphone: a mono 16-bit PCM AudioRecord on the audio source that the stored audio
 * setup name picks.
 */
class AudioSetup {

	// Index for index with SOURCES
	private static final String[] NAMES = {"Default", "Voice recognition", "Microphone"};

	private static final int[] SOURCES = {MediaRecorder.AudioSource.DEFAULT, MediaRecorder.AudioSource.VOICE_RECOGNITION, MediaRecorder.AudioSource.MIC};

	private final AudioRecord audioRecord;

	private AudioSetup(AudioRecord audioRecord) {

		this.audioRecord = audioRecord;
	}

	static String[] getNames() {

		return NAMES;
	}

	/**
	 * Opens the record at sampleRate. A stored name that matches none picks the last source, as
	 * the compatibility spinner preselects the last name.
	 */
	static AudioSetup create(int sampleRate, AudioRecord.OnRecordPositionUpdateListener listener) throws Exception {

		int source = SOURCES[SOURCES.length - 1];
		
		// There is no break, because the names are distinct and at most one matches. A null name,
		// as after reset, matches none and keeps the last source.
		for (int i = 0; i < NAMES.length; i++) {
			
			if (NAMES[i].equals(AppSettings.getAudioSetupName())) {
				
				source = SOURCES[i];
			}
		}
		
		int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		
		// getMinBufferSize returns a negative error code when the device does not support this
		// rate or format.
		if (bufferSize < 0) {
			
			throw new Exception("No buffer size");
		}
		
		AudioRecord audioRecord = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		
		if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
			
			// An uninitialized record still holds native resources, and the caller never receives
			// it, so it is released before the throw.
			audioRecord.release();
			throw new Exception("Not initialized");
		}
		
		// The listener is attached, but no marker or notification period is set here.
		audioRecord.setRecordPositionUpdateListener(listener);
		
		return new AudioSetup(audioRecord);
	}

	void release() {

		// Frees the native record; the object must not be used afterwards.
		audioRecord.release();
	}
}
