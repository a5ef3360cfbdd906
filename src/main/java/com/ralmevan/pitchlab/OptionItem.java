/*
 * Holds one row of the options list: a title, a description and the listener to run when the row
 * is tapped. Description and listener may be null, as SectionItem passes for both.
 */
package com.ralmevan.pitchlab;

import android.view.View;

class OptionItem {

	private final String title;

	private final String description;

	private final View.OnClickListener listener;

	OptionItem(String title, String description, View.OnClickListener listener) {

		this.title = title;
		this.description = description;
		this.listener = listener;
	}

	String getTitle() {

		return title;
	}

	String getDescription() {

		return description;
	}

	View.OnClickListener getListener() {

		return listener;
	}
}
