/*
 * Builds the help dialog: a spinner of page titles from resources, and a text view that shows the
 * matching page text whenever the selection changes. create opens at the given page, and prepare
 * moves back to the default page before each later showing.
 */
package com.ralmevan.pitchlab;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

class HelpDialog {

	// The quick-start guide
	static int getDefaultPage() {

		return 0;
	}

	static Dialog create(Activity activity, int page) {

		Dialog dialog = new Dialog(activity, R.style.CustomDialog);
		dialog.setContentView(R.layout.help);
		dialog.setTitle("Help & Information");
		dialog.setCancelable(true);
		dialog.setOwnerActivity(activity);
		
		// Titles and texts are parallel resource arrays: the title at position i shows texts[i],
		// so both arrays must keep the same order and length.
		final String[] texts = activity.getResources().getStringArray(R.array.help_texts);
		final TextView text = (TextView)dialog.findViewById(R.id.help_text);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.help_titles, R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		
		Spinner spinner = (Spinner)dialog.findViewById(R.id.help_spinnerPage);
		spinner.setAdapter(adapter);
		// The listener is set before setSelection, so the starting page also fills in the text.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				text.setText(texts[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		spinner.setSelection(page);
		
		return dialog;
	}

	/**
	 * Each showing opens the default page.
	 */
	static void prepare(Activity activity, Dialog dialog) {

		((Spinner)dialog.findViewById(R.id.help_spinnerPage)).setSelection(getDefaultPage());
	}
}
