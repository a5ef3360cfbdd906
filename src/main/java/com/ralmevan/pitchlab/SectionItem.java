package com.ralmevan.pitchlab;

/**
 * A header between groups of options: a title alone, with nothing to open.
 */
class SectionItem extends OptionItem {

	SectionItem(String title) {

		super(title, null, null);
	}
}
