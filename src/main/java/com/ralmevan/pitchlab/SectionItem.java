/*
 * A header row of the options list: it has only a title, with no description and no click
 * listener.
 */
package com.ralmevan.pitchlab;

class SectionItem extends OptionItem {

	SectionItem(String title) {

		super(title, null, null);
	}
}
