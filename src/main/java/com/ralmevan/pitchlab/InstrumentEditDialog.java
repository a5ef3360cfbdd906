/*
 * Backs the instrument edit dialog. The constructor loads an instrument's name and notes into the
 * views and hooks up the buttons, and onItemSelected shows as many string rows as the count
 * spinner asks for. OK turns the visible choices back into an Instrument in the custom list. A
 * note spinner's position p stands for MIDI note 24 + p, and the index given at construction
 * decides between adding and replacing.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.List;

/**
 * Fills the new or edit instrument dialog at each showing: the name, the string count and one note
 * spinner a string. OK adds the instrument (index -1) or replaces the one at index.
 */
class InstrumentEditDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Row i holds note spinner i, and eight rows cap an instrument at eight strings.
	 */
	private static final int[] STRING_LAYOUT_IDS = {R.id.instrument_edit_string1, R.id.instrument_edit_string2, R.id.instrument_edit_string3, R.id.instrument_edit_string4, R.id.instrument_edit_string5, R.id.instrument_edit_string6, R.id.instrument_edit_string7, R.id.instrument_edit_string8};

	private static final int[] NOTE_SPINNER_IDS = {R.id.instrument_edit_note1, R.id.instrument_edit_note2, R.id.instrument_edit_note3, R.id.instrument_edit_note4, R.id.instrument_edit_note5, R.id.instrument_edit_note6, R.id.instrument_edit_note7, R.id.instrument_edit_note8};

	// The note spinners offer MIDI notes 24 (C1) to 95 (B6)
	private static final int LOWEST_NOTE = 24;

	/**
	 * 72 notes are six octaves of 12, so the top note is 24 + 71 = 95.
	 */
	private static final int NOTE_COUNT = 72;

	private final ActivityOptions activity;

	private final Dialog dialog;

	/**
	 * -1 for a new instrument; otherwise the position being edited in the custom instrument list
	 * in AppSettings.
	 */
	private final int index;

	private final EditText nameText;

	private final Spinner stringCountSpinner;

	/**
	 * All eight spinners are filled, hidden ones too, so raising the string count shows valid
	 * choices at once.
	 */
	private final Spinner[] noteSpinners = new Spinner[NOTE_SPINNER_IDS.length];

	InstrumentEditDialog(Context context, ActivityOptions activity, Dialog dialog, int index, int noteNameType) {

		this.activity = activity;
		this.dialog = dialog;
		this.index = index;
		
		// A new instrument starts with the first preset's strings
		Instrument instrument = index < 0 ? Instrument.getPresets().get(0) : AppSettings.getCustomInstruments().get(index);
		int[] notes = instrument.getNotes();
		
		nameText = (EditText)dialog.findViewById(R.id.instrument_edit_name);
		// The prefix is stripped here and added back by save, so the user never types it.
		nameText.setText(index < 0 ? "" : Instrument.getDisplayName(instrument.getName()));
		
		String[] stringCounts = {"1", "2", "3", "4", "5", "6", "7", "8"};
		
		stringCountSpinner = (Spinner)dialog.findViewById(R.id.instrument_edit_stringCount);
		stringCountSpinner.setAdapter(createAdapter(context, stringCounts));
		// The position is the count minus 1: six guitar strings select position 5, whose text is
		// 6.
		stringCountSpinner.setSelection(notes.length - 1);
		stringCountSpinner.setOnItemSelectedListener(this);
		
		// Each note is named in the note-name type with its octave, such as "E2"
		String[] noteNames = new String[NOTE_COUNT];
		
		for (int i = 0; i < NOTE_COUNT; i++) {
			
			int note = LOWEST_NOTE + i;
			// note % 12 is the pitch class and note / 12 - 1 the octave: 40 gives class 4 and
			// octave 2, and 24 gives class 0 and octave 1.
			noteNames[i] = PitchLabNative.getNoteName(noteNameType, note % 12) + (note / 12 - 1);
		}
		
		for (int i = 0; i < noteSpinners.length; i++) {
			
			noteSpinners[i] = (Spinner)dialog.findViewById(NOTE_SPINNER_IDS[i]);
			// Each spinner gets its own adapter over the shared names array.
			noteSpinners[i].setAdapter(createAdapter(context, noteNames));
			// A note maps to position note - 24, so 40 selects 16. Spinners past the instrument's
			// strings start at position 0.
			noteSpinners[i].setSelection(i < notes.length ? notes[i] - LOWEST_NOTE : 0);
		}
		
		// Sets the rows for the loaded strings before the first display; the count spinner's
		// listener adjusts them from then on.
		ActivityOptions.showFirstLayouts(dialog, STRING_LAYOUT_IDS, notes.length);
		
		dialog.findViewById(R.id.instrument_edit_buttonOk).setOnClickListener(this);
		dialog.findViewById(R.id.instrument_edit_buttonCancel).setOnClickListener(this);
	}

	private static ArrayAdapter<String> createAdapter(Context context, String[] items) {

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, items);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		
		return adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// position + 1 is the string count, since position 0 shows the text 1.
		ActivityOptions.showFirstLayouts(dialog, STRING_LAYOUT_IDS, position + 1);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClick(View view) {

		// The || short-circuits, so Cancel never calls save. OK closes the dialog only when save
		// returns true, so an empty name keeps it open.
		if (view.getId() == R.id.instrument_edit_buttonCancel || save()) {
			
			dialog.dismiss();
		}
	}

	/**
	 * False, with a message, where the name is empty.
	 */
	private boolean save() {

		String name = nameText.getText().toString();
		
		if (name.length() == 0) {
			
			Toast.makeText(activity, "Please enter a name", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		// Only the first count spinners are read. Hidden ones keep their values but are not saved,
		// so lowering the count drops the top strings.
		int[] notes = new int[stringCountSpinner.getSelectedItemPosition() + 1];
		
		for (int i = 0; i < notes.length; i++) {
			
			// Reverses the constructor's mapping: position 16 gives 24 + 16 = 40.
			notes[i] = LOWEST_NOTE + noteSpinners[i].getSelectedItemPosition();
		}
		
		// The stored name carries the custom prefix, which getDisplayName strips again when the
		// dialog reopens.
		Instrument instrument = new Instrument(Instrument.CUSTOM_PREFIX + name, notes);
		List<Instrument> instruments = AppSettings.getCustomInstruments();
		
		if (index < 0) {
			
			// The new instrument goes at the end of the list. Nothing reaches storage until
			// AppSettings.save.
			instruments.add(instrument);
		}
		else {
			
			// The current instrument follows its renamed entry
			if (instruments.get(index).getName().equals(AppSettings.getInstrumentName())) {
				
				AppSettings.setInstrumentName(instrument.getName());
			}
			
			// The name check above must run first, because set replaces the entry whose old name
			// it compares.
			instruments.set(index, instrument);
		}
		
		return true;
	}
}
