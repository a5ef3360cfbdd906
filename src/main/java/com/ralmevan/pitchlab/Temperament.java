/*
 * Pairs a temperament name with its twelve offsets, and supplies the fixed preset list and the
 * name shown for custom entries. Custom names carry CUSTOM_PREFIX when stored and lose it for
 * display.
 */
package com.ralmevan.pitchlab;

import java.util.Arrays;
import java.util.List;

/**
 * A temperament: twelve offsets in cents from equal temperament, C to B. A custom one is stored
 * under CUSTOM_PREFIX and the name typed.
 */
class Temperament {

	static final String CUSTOM_PREFIX = "Custom: ";

	/**
	 * Arrays.asList gives a fixed-size list, so adding or removing presets at run time throws.
	 * "Equal" is twelve zero offsets.
	 */
	private static final List<Temperament> PRESETS = Arrays.asList(
		new Temperament("Equal", new float[12]),
		new Temperament("Just", new float[] {0, 11.7F, 3.9F, 15.6F, -13.7F, -2.0F, -9.8F, 2.0F, 13.7F, -15.6F, 17.6F, -11.7F}),
		new Temperament("Pythagorean", new float[] {0, 13.7F, 3.9F, -5.9F, 7.8F, -2.0F, 11.7F, 2.0F, -7.8F, 5.9F, -3.9F, 9.8F}),
		new Temperament("Quarter-comma meantone", new float[] {0, -24.0F, -6.8F, 10.3F, -13.7F, 3.4F, -20.5F, -3.4F, -27.4F, -10.3F, 6.8F, -17.1F}),
		new Temperament("Werckmeister III", new float[] {0, -9.8F, -7.8F, -5.9F, -9.8F, -2.0F, -11.7F, -3.9F, -7.8F, -11.7F, -3.9F, -7.8F}));

	private final String name;

	private final float[] offsets;

	Temperament(String name, float[] offsets) {

		this.name = name;
		this.offsets = offsets;
	}

	String getName() {

		return name;
	}

	float[] getOffsets() {

		// Returns the array itself, so a caller that writes into it changes this temperament.
		return offsets;
	}

	static List<Temperament> getPresets() {

		return PRESETS;
	}

	static String getDisplayName(String name) {

		// Strips the prefix only when it leads the name: "Custom: One" becomes "One", while "Just"
		// is returned unchanged.
		return name.startsWith(CUSTOM_PREFIX) ? name.substring(CUSTOM_PREFIX.length()) : name;
	}
}
