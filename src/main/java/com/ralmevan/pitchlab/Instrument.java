/*
 * A named list of string notes, with fixed presets and helpers for the custom prefix. AppSettings
 * stores custom instruments by name and notes, and the first preset serves as the default and
 * fallback instrument.
 */
package com.ralmevan.pitchlab;

import java.util.Arrays;
import java.util.List;

/**
 * An instrument tuning: each string's note as a MIDI number (60 = C4, 69 = A4), lowest string
 * first. A custom one is stored under CUSTOM_PREFIX and the name typed.
 */
class Instrument {

	static final String CUSTOM_PREFIX = "Custom: ";

	/**
	 * Arrays.asList gives a fixed-size list, so add or remove on the presets throws.
	 */
	private static final List<Instrument> PRESETS = Arrays.asList(
		new Instrument("Guitar (standard)", new int[] {40, 45, 50, 55, 59, 64}),
		new Instrument("Bass guitar", new int[] {28, 33, 38, 43}),
		new Instrument("Ukulele", new int[] {67, 60, 64, 69}),
		new Instrument("Violin", new int[] {55, 62, 69, 76}),
		new Instrument("Viola", new int[] {48, 55, 62, 69}),
		new Instrument("Cello", new int[] {36, 43, 50, 57}));

	private final String name;

	private final int[] notes;

	Instrument(String name, int[] notes) {

		this.name = name;
		this.notes = notes;
	}

	String getName() {

		return name;
	}

	int[] getNotes() {

		// Returns the array itself, so changing it changes this instrument.
		return notes;
	}

	static List<Instrument> getPresets() {

		return PRESETS;
	}

	static String getDisplayName(String name) {

		// Strips the prefix for showing: Custom: Drop D becomes Drop D, and a preset name comes
		// back unchanged.
		return name.startsWith(CUSTOM_PREFIX) ? name.substring(CUSTOM_PREFIX.length()) : name;
	}
}
