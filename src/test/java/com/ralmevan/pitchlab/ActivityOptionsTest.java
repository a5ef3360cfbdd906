/*
 * Drives the options activity under Robolectric by tapping rows of its list, dialog buttons and
 * list entries. It checks what lands in AppSettings and how each dialog looks when shown again. A
 * fresh activity is built before every test. Many tests keep a view from a dialog's first showing
 * and read it after reopening; this holds because managed dialogs are reused and
 * ManagedDialogShadow has them prepared again at each showing.
 */
package com.ralmevan.pitchlab;

import static android.content.DialogInterface.*;
import static com.ralmevan.pitchlab.AppSettings.*;
import static com.ralmevan.pitchlab.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityOptionsTest {

	// Rows of the options list
	static final int HELP = 1, PRESET_INSTRUMENT = 3, CUSTOM_INSTRUMENT = 4, A4 = 6, PRESET_TEMPERAMENT = 7, CUSTOM_TEMPERAMENT = 8, DISPLAY = 10, SAMPLE_RATE = 12, ANALYSIS_RATE = 13, COMPATIBILITY = 15, DEBUGGING = 16, FACTORY_RESET = 17;

	/**
	 * Rebuilt by start before each test; its activity is the one every helper searches.
	 */
	private ActivityController<ActivityOptions> controller;

	@Implements(AudioRecord.class)
	public static class RefusingAudioRecord {

		@Implementation
		protected static int getMinBufferSize(int sampleRate, int channelConfig, int audioFormat) {

			return AudioRecord.ERROR_BAD_VALUE;
		}
	}

	@Before
	public void start() {

		// setup() takes the activity through create, start and resume, so its list is laid out and
		// its settings are loaded before each test.
		controller = Robolectric.buildActivity(ActivityOptions.class).setup();
	}

	/**
	 * Taps a row of the options list and returns the latest dialog Robolectric has seen. That is
	 * null only while no dialog has yet been shown in the test, so once one has appeared, a row
	 * that shows nothing returns the older dialog.
	 */
	private Dialog open(int row) {

		pick((ListView)controller.get().findViewById(optionListView), row);
		return ShadowDialog.getLatestDialog();
	}

	private static void pick(ListView list, int position) {

		// The looper is idled so that work posted by the click has run before the caller checks.
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * All clicks go in before a single idle of the looper, so 500 clicks cost one flush.
	 */
	private static void click(Dialog dialog, int id, int times) {

		for (int i = 0; i < times; i++) {
			dialog.findViewById(id).performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Dialog dialog, int id) {

		return ((TextView)dialog.findViewById(id)).getText().toString();
	}

	/**
	 * setText passes through the field's input filters, as typed text would.
	 */
	private static void type(Dialog dialog, int id, String text) {

		((EditText)dialog.findViewById(id)).setText(text);
	}

	/**
	 * Clicks a button of the latest alert dialog and returns that alert so a test can read its
	 * message.
	 */
	private static AlertDialog answer(int button) {

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return alert;
	}

	// An entry of a custom list clicked with a radio button checked: the dialog that it opens
	private static Dialog choose(Dialog list, int buttonId, int listId, int position) {

		((RadioButton)list.findViewById(buttonId)).setChecked(true);
		pick((ListView)list.findViewById(listId), position);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * note picks the row of the temperament editor's offset list; child 0 of that row is its note
	 * label and child 1 its offset field.
	 */
	private static TextView offset(Dialog edit, int note, int child) {

		return (TextView)((ViewGroup)((ViewGroup)edit.findViewById(temperament_edit_offsets)).getChildAt(note)).getChildAt(child);
	}

	@Test
	public void launcherShowsTheOptionsAndOpensOne() {

		assertEquals(ActivityOptions.class.getName(), controller.get().getPackageManager().getLaunchIntentForPackage("com.ralmevan.pitchlab").getComponent().getClassName());
		ListView list = controller.get().findViewById(optionListView);
		// There are eighteen rows, and row 14 is a section header. Its description is hidden, and
		// tapping it shows nothing, which open reports as null because no dialog was shown before
		// in this test.
		assertEquals(18, list.getAdapter().getCount());
		View header = list.getAdapter().getView(14, null, list);
		assertEquals("Miscellaneous", ((TextView)header.findViewById(option_title)).getText().toString());
		assertEquals(View.GONE, header.findViewById(option_description).getVisibility());
		assertNull(open(14));
		assertTrue(open(DEBUGGING).isShowing());
	}

	@Test
	public void settingsAreSavedOnPauseAndLoadedOnResume() {

		setA4Frequency(442.5F);
		setAudioSetupName("Default");
		getCustomTemperaments().add(new Temperament("Custom: T", Temperament.getPresets().get(3).getOffsets()));
		getCustomInstruments().add(new Instrument("Custom: I", new int[] {40, 45}));
		// Each value set before pause must come back after resume, even though settings are reset
		// and both custom lists are emptied in between.
		controller.pause();
		reset();
		getCustomTemperaments().clear();
		getCustomInstruments().clear();
		controller.resume();
		assertEquals(442.5F, getA4Frequency(), 0);
		assertEquals("Default", getAudioSetupName());
		assertEquals("Custom: T", getCustomTemperaments().get(0).getName());
		assertArrayEquals(Temperament.getPresets().get(3).getOffsets(), getCustomTemperaments().get(0).getOffsets(), 0);
		assertArrayEquals(new int[] {40, 45}, getCustomInstruments().get(0).getNotes());
	}

	@Test
	public void sampleRateIsProbedAndStored() {

		ListView list = open(SAMPLE_RATE).findViewById(sample_select_list);
		// Row 0 is checked at first. Picking row 3 stores 8000, and the same list view shows row 3
		// checked when the dialog is shown again.
		assertEquals(0, list.getCheckedItemPosition());
		pick(list, 3);
		assertEquals(8000, getSampleRate());
		open(SAMPLE_RATE);
		assertEquals(3, list.getCheckedItemPosition());
	}

	@Test
	@Config(shadows = RefusingAudioRecord.class)
	public void failedAudioSetupKeepsTheRateAndOffersTheListAgain() {

		// With the refusing shadow, picking row 2 leaves the stored rate at its default of 44100,
		// and an alert names the failed rate. After its positive button, the sample rate dialog is
		// back on screen.
		Dialog dialog = open(SAMPLE_RATE);
		pick((ListView)dialog.findViewById(sample_select_list), 2);
		assertEquals(44100, getSampleRate());
		assertTrue(shadowOf(answer(BUTTON_POSITIVE)).getMessage().toString().contains("for 11khz has failed"));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void analysisRateIsStored() {

		ListView list = open(ANALYSIS_RATE).findViewById(analysis_select_list);
		// Position 1 is checked by default here, and picking position 2 stores -1.
		assertEquals(1, list.getCheckedItemPosition());
		pick(list, 2);
		assertEquals(-1, getAnalysisRate());
		open(ANALYSIS_RATE);
		assertEquals(2, list.getCheckedItemPosition());
	}

	@Test
	public void a4StepsThenOk() {

		Dialog dialog = open(A4);
		assertEquals("440.0", text(dialog, a4_textHz));
		// Two big steps and three small ones take 440.0 to 442.3, so a big step is 1.0 Hz and a
		// small one 0.1 Hz. OK stores the value, and the reopened dialog shows it.
		click(dialog, a4_big_up, 2);
		click(dialog, a4_small_up, 3);
		assertEquals("442.3", text(dialog, a4_textHz));
		click(dialog, a4_buttonOk, 1);
		assertEquals(442.3F, getA4Frequency(), 0);
		open(A4);
		assertEquals("442.3", text(dialog, a4_textHz));
	}

	@Test
	public void a4StaysInItsOctaveAndOnlyOkStores() {

		Dialog dialog = open(A4);
		// Ten small steps give 441.0. The 500 big steps would reach 941.0 but stop at 880.0, and
		// 700 down stop at 220.0, one octave either side of 440. Reset returns to 440.0, and
		// Cancel drops the change so 440.0 stays stored.
		click(dialog, a4_small_up, 10);
		assertEquals("441.0", text(dialog, a4_textHz));
		click(dialog, a4_big_up, 500);
		assertEquals("880.0", text(dialog, a4_textHz));
		click(dialog, a4_big_down, 700);
		assertEquals("220.0", text(dialog, a4_textHz));
		click(dialog, a4_buttonReset, 1);
		assertEquals("440.0", text(dialog, a4_textHz));
		click(dialog, a4_small_down, 1);
		click(dialog, a4_buttonCancel, 1);
		assertFalse(dialog.isShowing());
		assertEquals(440.0F, getA4Frequency(), 0);
	}

	@Test
	public void displaySettingsAreStored() {

		Dialog dialog = open(DISPLAY);
		Spinner notes = dialog.findViewById(display_spinnerNoteNames);
		Spinner inTune = dialog.findViewById(display_spinnerInTuneThreshold);
		// Item 1 of the note-name spinner is the label getNoteNameTitle builds for system 1.
		// In-tune position 2 stores 15.0.
		assertEquals("C, Db, D", notes.getItemAtPosition(1));
		assertEquals(1, inTune.getSelectedItemPosition());
		notes.setSelection(1);
		inTune.setSelection(2);
		((Spinner)dialog.findViewById(display_spinnerScreenOrientation)).setSelection(2);
		click(dialog, display_buttonOk, 1);
		assertEquals(1, getNoteNameType());
		assertEquals(15.0F, getInTuneThreshold(), 0);
		assertEquals(2, getScreenOrientation());
		open(DISPLAY);
		assertEquals(2, inTune.getSelectedItemPosition());
	}

	@Test
	public void compatibilityIsStored() {

		Dialog dialog = open(COMPATIBILITY);
		Spinner audioSetup = dialog.findViewById(compatibility_spinnerAudioSetup);
		Spinner audioAnalysis = dialog.findViewById(compatibility_spinnerAudioAnalysis);
		assertEquals("Microphone", audioSetup.getSelectedItem());
		assertEquals("Latest", audioAnalysis.getSelectedItem());
		((Spinner)dialog.findViewById(compatibility_spinnerSpectrogram)).setSelection(1);
		audioSetup.setSelection(1);
		audioAnalysis.setSelection(0);
		click(dialog, compatibility_buttonOk, 1);
		assertEquals(5, getSpectrogramFormat());
		assertEquals("Voice recognition", getAudioSetupName());
		assertEquals("1.0.15", getAudioAnalysisVersion());
		// This change is never confirmed with OK, so reopening puts the spinner back to the stored
		// position 1.
		audioSetup.setSelection(0);
		open(COMPATIBILITY);
		assertEquals(1, audioSetup.getSelectedItemPosition());
	}

	@Test
	public void debugFlagsFollowTheSpinners() {

		Dialog dialog = open(DEBUGGING);
		Spinner audioInput = dialog.findViewById(debug_spinnerAudioInput);
		// Position 1 of the first spinner reads OFF and gives flags 1. With every spinner in
		// DEBUG_SPINNER_IDS at position 1, the flags come to 7.
		assertEquals("OFF", audioInput.getItemAtPosition(1));
		audioInput.setSelection(1);
		click(dialog, debug_buttonOk, 1);
		assertEquals(1, getDebugFlags());
		open(DEBUGGING);
		assertEquals(1, audioInput.getSelectedItemPosition());
		for (int id : ActivityOptions.DEBUG_SPINNER_IDS) {
			((Spinner)dialog.findViewById(id)).setSelection(1);
		}
		click(dialog, debug_buttonOk, 1);
		assertEquals(7, getDebugFlags());
	}

	@Test
	public void presetTemperamentIsPicked() {

		ListView list = open(PRESET_TEMPERAMENT).findViewById(temperament_preset_select_list);
		// Preset 0 is checked by default, and picking row 1 stores "Just".
		assertEquals(0, list.getCheckedItemPosition());
		pick(list, 1);
		assertEquals("Just", getTemperamentName());
		open(PRESET_TEMPERAMENT);
		assertEquals(1, list.getCheckedItemPosition());
	}

	@Test
	public void customTemperamentsAreAddedLoadedEditedAndDeleted() {

		Dialog list = open(CUSTOM_TEMPERAMENT);
		// Load starts disabled because the custom list is empty.
		assertFalse(list.findViewById(temperament_custom_select_buttonLoad).isEnabled());
		click(list, temperament_custom_select_buttonNew, 1);
		Dialog edit = ShadowDialog.getLatestDialog();
		// Row 1 of the editor is labelled C# under the default note names, and its field takes
		// -5.5.
		assertEquals("C#", offset(edit, 1, 0).getText().toString());
		offset(edit, 1, 1).setText("-5.5");
		type(edit, temperament_edit_name, "One");
		click(edit, temperament_edit_buttonOk, 1);
		// The second New shows the same reused edit dialog, so the old edit reference still
		// reaches its fields.
		click(open(CUSTOM_TEMPERAMENT), temperament_custom_select_buttonNew, 1);
		type(edit, temperament_edit_name, "Two");
		click(edit, temperament_edit_buttonOk, 1);
		ListView entries = open(CUSTOM_TEMPERAMENT).findViewById(temperament_custom_select_list);
		// The list shows names without the prefix, and Load is the checked button by default, so a
		// plain tap loads.
		assertEquals("Two", entries.getItemAtPosition(1).toString());
		assertEquals(temperament_custom_select_buttonLoad, ((RadioGroup)list.findViewById(temperament_custom_select_buttonGroup)).getCheckedRadioButtonId());
		pick(entries, 0);
		assertEquals("Custom: One", getTemperamentName());
		open(CUSTOM_TEMPERAMENT);
		assertEquals(0, entries.getCheckedItemPosition());
		// Edit on entry 0 refills the editor from the stored entry. Renaming the current
		// temperament to Uno keeps it current under its new name.
		edit = choose(list, temperament_custom_select_buttonEdit, temperament_custom_select_list, 0);
		assertEquals("One", text(edit, temperament_edit_name));
		assertEquals("-5.5", offset(edit, 1, 1).getText().toString());
		type(edit, temperament_edit_name, "Uno");
		click(edit, temperament_edit_buttonOk, 1);
		assertEquals("Custom: Uno", getTemperamentName());
		choose(open(CUSTOM_TEMPERAMENT), temperament_custom_select_buttonDelete, temperament_custom_select_list, 1);
		// Answering No to deleting entry 1 keeps it, and the message quotes its display name.
		// Answering Yes then deletes it and leaves the current Uno untouched.
		assertTrue(shadowOf(answer(BUTTON_NEGATIVE)).getMessage().toString().contains("'Two'"));
		choose(open(CUSTOM_TEMPERAMENT), temperament_custom_select_buttonDelete, temperament_custom_select_list, 1);
		answer(BUTTON_POSITIVE);
		assertEquals("Custom: Uno", getTemperamentName());
		// The current temperament deleted gives way to the first preset
		choose(open(CUSTOM_TEMPERAMENT), temperament_custom_select_buttonDelete, temperament_custom_select_list, 0);
		answer(BUTTON_POSITIVE);
		assertTrue(getCustomTemperaments().isEmpty());
		assertEquals("Equal", getTemperamentName());
	}

	@Test
	public void newTemperamentRefusesAnEmptyNameAndOffsetsThatAreNoNumbers() {

		click(open(CUSTOM_TEMPERAMENT), temperament_custom_select_buttonNew, 1);
		Dialog edit = ShadowDialog.getLatestDialog();
		// OK with an empty name and the default zero offsets is refused for the name.
		click(edit, temperament_edit_buttonOk, 1);
		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
		// The letter makes the filter reject the whole insertion, leaving the field empty, and the
		// empty field then fails parsing.
		offset(edit, 0, 1).setText("4a");
		assertEquals("", offset(edit, 0, 1).getText().toString());
		type(edit, temperament_edit_name, "X");
		click(edit, temperament_edit_buttonOk, 1);
		assertEquals("Each offset must be a number", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isShowing());
		assertTrue(getCustomTemperaments().isEmpty());
	}

	@Test
	public void presetInstrumentIsPicked() {

		ListView list = open(PRESET_INSTRUMENT).findViewById(instrument_preset_select_list);
		// Preset row 3 stores "Violin", and the reopened list shows it checked.
		pick(list, 3);
		assertEquals("Violin", getInstrumentName());
		open(PRESET_INSTRUMENT);
		assertEquals(3, list.getCheckedItemPosition());
	}

	@Test
	public void customInstrumentsAreAddedLoadedEditedAndDeleted() {

		Dialog list = open(CUSTOM_INSTRUMENT);
		// Edit starts disabled with no custom instruments, and an empty name is refused as it is
		// for temperaments.
		assertFalse(list.findViewById(instrument_custom_select_buttonEdit).isEnabled());
		click(list, instrument_custom_select_buttonNew, 1);
		Dialog edit = ShadowDialog.getLatestDialog();
		click(edit, instrument_edit_buttonOk, 1);
		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
		Spinner first = edit.findViewById(instrument_edit_note1);
		assertEquals("E2", first.getSelectedItem());
		((Spinner)edit.findViewById(instrument_edit_stringCount)).setSelection(3);
		// Position 3 of the count spinner shows four string rows: string4 is visible and string5
		// gone.
		assertEquals(View.VISIBLE, edit.findViewById(instrument_edit_string4).getVisibility());
		assertEquals(View.GONE, edit.findViewById(instrument_edit_string5).getVisibility());
		first.setSelection(0);
		type(edit, instrument_edit_name, "Mine");
		click(edit, instrument_edit_buttonOk, 1);
		// Only the first string was moved, so the notes are its position-0 value followed by the
		// values the other three showed unchanged.
		assertArrayEquals(new int[] {24, 45, 50, 55}, getCustomInstruments().get(0).getNotes());
		pick((ListView)open(CUSTOM_INSTRUMENT).findViewById(instrument_custom_select_list), 0);
		assertEquals("Custom: Mine", getInstrumentName());
		edit = choose(open(CUSTOM_INSTRUMENT), instrument_custom_select_buttonEdit, instrument_custom_select_list, 0);
		assertEquals("Mine", text(edit, instrument_edit_name));
		assertEquals(3, ((Spinner)edit.findViewById(instrument_edit_stringCount)).getSelectedItemPosition());
		type(edit, instrument_edit_name, "Ours");
		click(edit, instrument_edit_buttonOk, 1);
		assertEquals("Custom: Ours", getInstrumentName());
		choose(open(CUSTOM_INSTRUMENT), instrument_custom_select_buttonDelete, instrument_custom_select_list, 0);
		answer(BUTTON_POSITIVE);
		assertTrue(getCustomInstruments().isEmpty());
		// Deleting the current custom instrument falls back to "Guitar (standard)".
		assertEquals("Guitar (standard)", getInstrumentName());
	}

	@Test
	public void helpShowsEachPageAndOpensOnQuickStart() {

		String[] texts = controller.get().getResources().getStringArray(R.array.help_texts);
		// Every page of help_texts must appear when it is picked. A dismissed help dialog opens
		// again on page 0, not on the last page viewed.
		Dialog dialog = open(HELP);
		Spinner pages = dialog.findViewById(help_spinnerPage);
		assertEquals(texts[0], text(dialog, help_text));
		for (int page = 1; page < texts.length; page++) {
			pages.setSelection(page);
			assertEquals(texts[page], text(dialog, help_text));
		}
		dialog.dismiss();
		open(HELP);
		assertEquals(0, pages.getSelectedItemPosition());
		assertEquals(texts[0], text(dialog, help_text));
	}

	@Test
	public void factoryResetAsksThenRestoresTheDefaultsAndKeepsCustomLists() {

		setA4Frequency(450.0F);
		setSampleRate(8000);
		setTemperamentName("Just");
		setAudioSetupName("Default");
		getCustomInstruments().add(new Instrument("Custom: I", new int[] {40}));
		// No keeps the values set above. Yes restores the defaults, checked after a pause and
		// resume so they must also survive saving, while the custom instrument list stays as it
		// was.
		open(FACTORY_RESET);
		answer(BUTTON_NEGATIVE);
		assertEquals(8000, getSampleRate());
		open(FACTORY_RESET);
		answer(BUTTON_POSITIVE);
		controller.pause().resume();
		assertEquals(440.0F, getA4Frequency(), 0);
		assertEquals(44100, getSampleRate());
		assertEquals("Equal", getTemperamentName());
		assertNull(getAudioSetupName());
		assertEquals(1, getCustomInstruments().size());
	}
}
