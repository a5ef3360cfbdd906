/*
 * A list row whose text ArrayAdapter displays by calling toString.
 */
package com.ralmevan.pitchlab;

/**
 * One row of a single-choice list. The list view shows the check itself, so only the text is kept.
 */
class CheckableItem {

	private final String text;

	CheckableItem(String text, boolean checked, Object tag) {

		this.text = text;
	}

	@Override
	public String toString() {

		return text;
	}
}
