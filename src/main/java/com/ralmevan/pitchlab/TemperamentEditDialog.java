/*
 * The constructor rebuilds every row and rebinds OK and Cancel to the new instance, so nothing
 * from an earlier showing carries over. save reads the fields back and checks them, then changes
 * the list that AppSettings returns directly; nothing else is called to store it.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Fills the new or edit temperament dialog at each showing: the name and one offset field a note.
 * OK adds the temperament (index -1) or replaces the one at index.
 */
class TemperamentEditDialog implements View.OnClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	private final int index;

	private final EditText nameText;

	private final EditText[] offsetTexts = new EditText[12];

	TemperamentEditDialog(ActivityOptions activity, Dialog dialog, int index, int noteNameType) {

		this.activity = activity;
		this.dialog = dialog;
		this.index = index;
		
		// index is read from the custom list, so a value that is not below that list's size throws
		// here.
		Temperament temperament = index < 0 ? null : AppSettings.getCustomTemperaments().get(index);
		
		nameText = (EditText)dialog.findViewById(R.id.temperament_edit_name);
		// The stored name carries the custom prefix. The field shows it without the prefix, and
		// save adds it back.
		nameText.setText(temperament == null ? "" : Temperament.getDisplayName(temperament.getName()));
		
		LinearLayout offsetRows = (LinearLayout)dialog.findViewById(R.id.temperament_edit_offsets);
		// The dialog is reused, so rows from an earlier showing are removed. Otherwise rows would
		// pile up and the child at position i would no longer be note i.
		offsetRows.removeAllViews();
		
		for (int i = 0; i < offsetTexts.length; i++) {
			
			TextView noteText = new TextView(dialog.getContext());
			noteText.setText(PitchLabNative.getNoteName(noteNameType, i));
			// Each label gets at least three ems of width, whatever its name's length.
			noteText.setMinEms(3);
			
			// The filter is set after the text, so it checks only what is entered later
			offsetTexts[i] = new EditText(dialog.getContext());
			// A stored offset is written by String.valueOf, so -5.5F shows as "-5.5" and 0F as
			// "0.0", while a new temperament starts each field at "0".
			offsetTexts[i].setText(temperament == null ? "0" : String.valueOf(temperament.getOffsets()[i]));
			offsetTexts[i].setFilters(activity.inputFilters);
			
			LinearLayout offsetRow = new LinearLayout(dialog.getContext());
			offsetRow.addView(noteText);
			// Width 0 with weight 1 gives the field all the width the label leaves over.
			offsetRow.addView(offsetTexts[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			offsetRows.addView(offsetRow);
		}
		
		dialog.findViewById(R.id.temperament_edit_buttonOk).setOnClickListener(this);
		dialog.findViewById(R.id.temperament_edit_buttonCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		// Cancel always closes. OK closes only when save returns true, so after a failed check the
		// dialog stays open with its fields as typed.
		if (view.getId() == R.id.temperament_edit_buttonCancel || save()) {
			
			dialog.dismiss();
		}
	}

	/**
	 * False, with a message, where the name is empty or an offset is not a number.
	 */
	private boolean save() {

		String name = nameText.getText().toString();
		float[] offsets = new float[offsetTexts.length];
		
		try {
			
			// Offsets are parsed before the name is checked, so with both wrong the offset message
			// wins. An empty field, as left when the filter drops "4a", fails Float.parseFloat.
			for (int i = 0; i < offsets.length; i++) {
				
				offsets[i] = Float.parseFloat(offsetTexts[i].getText().toString());
			}
		}
		catch (NumberFormatException e) {
			
			Toast.makeText(activity, "Each offset must be a number", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		if (name.length() == 0) {
			
			Toast.makeText(activity, "Please enter a name", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// The name is stored with the prefix, so typing "One" saves "Custom: One". No comparison
		// with existing names is made, so a repeated name adds a second entry.
		Temperament temperament = new Temperament(Temperament.CUSTOM_PREFIX + name, offsets);
		List<Temperament> temperaments = AppSettings.getCustomTemperaments();
		
		if (index < 0) {
			
			temperaments.add(temperament);
		}
		else {
			
			// The current temperament follows its renamed entry
			if (temperaments.get(index).getName().equals(AppSettings.getTemperamentName())) {
				
				AppSettings.setTemperamentName(temperament.getName());
			}
			
			// Replacement comes after the name comparison, which needs the old entry still in
			// place.
			temperaments.set(index, temperament);
		}
		
		return true;
	}
}
