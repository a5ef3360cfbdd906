/*
 * Keeps every user setting in static fields that the option listeners read and write. load fills
 * them from SharedPreferences, setters change them only in memory, and save writes them all back
 * in one edit. reset restores the defaults without touching storage, and load calls it first so
 * absent keys fall back to defaults. The two custom lists are handed out live, so callers change
 * them in place and the next save writes them out.
 */
package com.ralmevan.pitchlab;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All settings of the app, held in static fields and kept in one SharedPreferences file. Each
 * custom list is kept as one string, an entry a line: the stored name, a tab, then its values
 * as Arrays.toString writes them.
 */
class AppSettings {

	/**
	 * load and save both open this one preferences file in private mode.
	 */
	private static final String PREFERENCES_NAME = "settings";

	private static float a4Frequency;

	private static int sampleRate;

	private static int analysisRate;

	private static int spectrogramFormat;

	private static String audioSetupName;

	private static String audioAnalysisVersion;

	private static int debugFlags;

	private static int noteNameType;

	private static float inTuneThreshold;

	private static int screenOrientation;

	private static String temperamentName;

	private static String instrumentName;

	/**
	 * -1 means no custom entry is chosen. The custom-list pickers set this before an entry is
	 * edited or deleted.
	 */
	private static int customTemperamentIndex;

	private static int customInstrumentIndex;

	/**
	 * The list object itself never changes, only its contents. load refills it, and callers change
	 * it through the getter.
	 */
	private static final List<Temperament> customTemperaments = new ArrayList<Temperament>();

	private static final List<Instrument> customInstruments = new ArrayList<Instrument>();

	static void load(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		
		// A missing key keeps its default
		reset();
		a4Frequency = preferences.getFloat("a4Frequency", a4Frequency);
		sampleRate = preferences.getInt("sampleRate", sampleRate);
		analysisRate = preferences.getInt("analysisRate", analysisRate);
		spectrogramFormat = preferences.getInt("spectrogramFormat", spectrogramFormat);
		audioSetupName = preferences.getString("audioSetupName", audioSetupName);
		audioAnalysisVersion = preferences.getString("audioAnalysisVersion", audioAnalysisVersion);
		debugFlags = preferences.getInt("debugFlags", debugFlags);
		noteNameType = preferences.getInt("noteNameType", noteNameType);
		inTuneThreshold = preferences.getFloat("inTuneThreshold", inTuneThreshold);
		screenOrientation = preferences.getInt("screenOrientation", screenOrientation);
		temperamentName = preferences.getString("temperamentName", temperamentName);
		instrumentName = preferences.getString("instrumentName", instrumentName);
		customTemperamentIndex = preferences.getInt("customTemperamentIndex", customTemperamentIndex);
		customInstrumentIndex = preferences.getInt("customInstrumentIndex", customInstrumentIndex);
		
		// The list is cleared first so that a second load does not append copies of entries
		// already held.
		customTemperaments.clear();
		
		// An empty stored string splits into one empty line, which the length check skips. The
		// trailing newline that save writes yields no extra line.
		for (String line : preferences.getString("customTemperaments", "").split("\n")) {
			
			if (line.length() > 0) {
				
				// This skips the tab and the opening bracket and drops the closing bracket. For a
				// line with the name Custom: A, a tab, then [0.0, -1.5], the kept text is 0.0,
				// -1.5, which splits into 0.0 and -1.5.
				String[] values = line.substring(line.lastIndexOf('\t') + 2, line.length() - 1).split(", ");
				float[] offsets = new float[values.length];
				
				for (int i = 0; i < values.length; i++) {
					
					offsets[i] = Float.parseFloat(values[i]);
				}
				
				// The name is everything before the last tab, so a name may itself hold a tab; the
				// values never do.
				customTemperaments.add(new Temperament(line.substring(0, line.lastIndexOf('\t')), offsets));
			}
		}
		
		customInstruments.clear();
		
		for (String line : preferences.getString("customInstruments", "").split("\n")) {
			
			if (line.length() > 0) {
				
				// Same layout as the temperaments, but with whole MIDI note numbers: [40, 45, 50]
				// gives 40, 45 and 50.
				String[] values = line.substring(line.lastIndexOf('\t') + 2, line.length() - 1).split(", ");
				int[] notes = new int[values.length];
				
				for (int i = 0; i < values.length; i++) {
					
					notes[i] = Integer.parseInt(values[i]);
				}
				
				customInstruments.add(new Instrument(line.substring(0, line.lastIndexOf('\t')), notes));
			}
		}
	}

	static void save(Context context) {

		// Builds each list in the form load parses back: name, tab, Arrays.toString of the values,
		// newline.
		StringBuilder temperaments = new StringBuilder();
		
		for (Temperament temperament : customTemperaments) {
			
			temperaments.append(temperament.getName()).append('\t').append(Arrays.toString(temperament.getOffsets())).append('\n');
		}
		
		StringBuilder instruments = new StringBuilder();
		
		for (Instrument instrument : customInstruments) {
			
			instruments.append(instrument.getName()).append('\t').append(Arrays.toString(instrument.getNotes())).append('\n');
		}
		
		// Every field is written in one edit, so the file always holds a full set. apply writes
		// asynchronously and reports no failure.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
			.putFloat("a4Frequency", a4Frequency)
			.putInt("sampleRate", sampleRate)
			.putInt("analysisRate", analysisRate)
			.putInt("spectrogramFormat", spectrogramFormat)
			.putString("audioSetupName", audioSetupName)
			.putString("audioAnalysisVersion", audioAnalysisVersion)
			.putInt("debugFlags", debugFlags)
			.putInt("noteNameType", noteNameType)
			.putFloat("inTuneThreshold", inTuneThreshold)
			.putInt("screenOrientation", screenOrientation)
			.putString("temperamentName", temperamentName)
			.putString("instrumentName", instrumentName)
			.putInt("customTemperamentIndex", customTemperamentIndex)
			.putInt("customInstrumentIndex", customInstrumentIndex)
			.putString("customTemperaments", temperaments.toString())
			.putString("customInstruments", instruments.toString())
			.apply();
	}

	/**
	 * Puts every setting back to its default. The custom lists stay.
	 */
	static void reset() {

		// Nothing here is written to disk; a save must follow for the reset to last.
		a4Frequency = getDefaultA4Frequency();
		sampleRate = 44100;
		analysisRate = 0;
		spectrogramFormat = 4;
		audioSetupName = null;
		audioAnalysisVersion = null;
		debugFlags = 0;
		noteNameType = 0;
		inTuneThreshold = 10.0F;
		screenOrientation = 0;
		// The first preset of each list is the fallback, the same one the delete listeners return
		// to when the current custom entry is removed.
		temperamentName = Temperament.getPresets().get(0).getName();
		instrumentName = Instrument.getPresets().get(0).getName();
		customTemperamentIndex = -1;
		customInstrumentIndex = -1;
	}

	static float getDefaultA4Frequency() {

		return 440.0F;
	}

	static List<Temperament> getCustomTemperaments() {

		// Returns the live list, not a copy, so add, set and remove on it change the settings
		// directly.
		return customTemperaments;
	}

	static List<Instrument> getCustomInstruments() {

		return customInstruments;
	}

	static float getA4Frequency() {

		return a4Frequency;
	}

	static void setA4Frequency(float value) {

		// Setters store values without checks or range limits and touch no storage.
		a4Frequency = value;
	}

	static int getSampleRate() {

		return sampleRate;
	}

	static void setSampleRate(int value) {

		sampleRate = value;
	}

	static int getAnalysisRate() {

		return analysisRate;
	}

	static void setAnalysisRate(int value) {

		analysisRate = value;
	}

	static int getSpectrogramFormat() {

		return spectrogramFormat;
	}

	static void setSpectrogramFormat(int value) {

		spectrogramFormat = value;
	}

	static String getAudioSetupName() {

		return audioSetupName;
	}

	static void setAudioSetupName(String value) {

		audioSetupName = value;
	}

	static String getAudioAnalysisVersion() {

		return audioAnalysisVersion;
	}

	static void setAudioAnalysisVersion(String value) {

		audioAnalysisVersion = value;
	}

	static int getDebugFlags() {

		return debugFlags;
	}

	static void setDebugFlags(int value) {

		debugFlags = value;
	}

	static int getNoteNameType() {

		return noteNameType;
	}

	static void setNoteNameType(int value) {

		noteNameType = value;
	}

	static float getInTuneThreshold() {

		return inTuneThreshold;
	}

	static void setInTuneThreshold(float value) {

		inTuneThreshold = value;
	}

	static int getScreenOrientation() {

		return screenOrientation;
	}

	static void setScreenOrientation(int value) {

		screenOrientation = value;
	}

	static String getTemperamentName() {

		return temperamentName;
	}

	static void setTemperamentName(String value) {

		temperamentName = value;
	}

	static String getInstrumentName() {

		return instrumentName;
	}

	static void setInstrumentName(String value) {

		instrumentName = value;
	}

	static int getCustomTemperamentIndex() {

		return customTemperamentIndex;
	}

	static void setCustomTemperamentIndex(int value) {

		customTemperamentIndex = value;
	}

	static int getCustomInstrumentIndex() {

		return customInstrumentIndex;
	}

	static void setCustomInstrumentIndex(int value) {

		customInstrumentIndex = value;
	}
}
