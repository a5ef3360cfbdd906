/*
 * Keeps three fixed tables of note names and looks names up by system index and pitch class, both
 * counted from zero.
 */
package com.ralmevan.pitchlab;

/**
 * The note-name systems: the names of pitch classes 0 (C) to 11 (B) in each.
 */
class PitchLabNative {

	private static final String[][] NOTE_NAMES = {
		{"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"},
		{"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"},
		{"Do", "Do#", "Re", "Re#", "Mi", "Fa", "Fa#", "Sol", "Sol#", "La", "La#", "Si"}
	};

	static int getNumNoteNames() {

		return NOTE_NAMES.length;
	}

	static String getNoteNameTitle(int type) {

		// Joins the first three names of one system into its label, so type 1 gives "C, Db, D".
		return NOTE_NAMES[type][0] + ", " + NOTE_NAMES[type][1] + ", " + NOTE_NAMES[type][2];
	}

	/**
	 * type must be below getNumNoteNames() and note must be 0 to 11; other values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static String getNoteName(int type, int note) {

		return NOTE_NAMES[type][note];
	}
}
