/*
 * Runs the settings screen: a sectioned list of option entries, each carrying its own click
 * handler, plus a set of Android managed dialogs keyed by numeric ids between 100 and 119. The
 * dialogs follow the platform's legacy flow. onCreateDialog builds each dialog's views and button
 * wiring once per id, and onPrepareDialog reloads current AppSettings values into them before
 * every showing. Settings are loaded from the application context in onResume and written back in
 * onPause. The listener classes are all constructed with this activity, and the package-private
 * fields and tables such as a4Tuner, sampleRate and the rate arrays are visible to them.
 */
package com.ralmevan.pitchlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * All persistent state lives in AppSettings. The only instance fields are the A4 tuner, the sample
 * rate named by the failure alert, and an input filter array.
 */
public class ActivityOptions extends Activity {

	static {
		// The static initializer fills the blank final tables declared below. The compatibility
		// spinner lists these versions in this order, and onPrepareDialog falls back to the last
		// entry when the stored version matches none.
		AUDIO_ANALYSIS_VERSIONS = new String[] {"1.0.15", "Latest"};

		// Labels and thresholds are parallel arrays: the label at position i names the value at
		// position i. For example, spinner position 1 shows "10 cents" and stands for 10.0F.
		IN_TUNE_THRESHOLD_LABELS = new String[] {"5 cents", "10 cents", "15 cents"};
		IN_TUNE_THRESHOLDS = new float[] {5.0F, 10.0F, 15.0F};
		
		// A position in this array is the stored screen orientation value itself, because
		// onPrepareDialog passes AppSettings.getScreenOrientation() straight to setSelection.
		SCREEN_ORIENTATION_LABELS = new String[] {"dynamic", "landscape", "portrait"};
	}
	
	// Debug spinner state ids
	static final int[] DEBUG_SPINNER_IDS = {R.id.debug_spinnerAudioInput, R.id.debug_spinnerVisualizations, R.id.debug_spinnerTextures};
	
	
	/**
	 * Assigned in the static initializer above and read only when the compatibility dialog is
	 * built and prepared.
	 */
	private static final String[] AUDIO_ANALYSIS_VERSIONS;
	
	// Analysis rates: high (1), medium (0), low (-1)
	static final int[] ANALYSIS_RATES = {1, 0, -1};

	/**
	 * Offered highest first. formatSampleRate shows each rate in whole kilohertz, so 44100 appears
	 * as 44khz and 11025 as 11khz, because dividing by 1000 truncates.
	 */
	static final int[] SAMPLE_RATES = {44100, 22050, 11025, 8000};

	private static final String[] IN_TUNE_THRESHOLD_LABELS;
	
	/**
	 * Compared with exact float equality against the stored threshold, so a stored value must
	 * equal one of these exactly to be preselected.
	 */
	static final float[] IN_TUNE_THRESHOLDS;
	
	private static final String[] SCREEN_ORIENTATION_LABELS;
	
	/**
	 * Built together with dialog 103 in onCreateDialog and reset to the stored frequency in
	 * onPrepareDialog. The platform creates a managed dialog before first preparing it, so the
	 * prepare step finds this field set.
	 */
	A4ReferenceTuner a4Tuner;
	

	
	/**
	 * Read when the audio-setup failure alert (id 101) is prepared, to name the rate that failed
	 * in its message.
	 */
	int sampleRate;
	
	/**
	 * A one-element array in the form TextView.setFilters accepts; its filter is built with this
	 * activity.
	 */
	InputFilter[] inputFilters = new InputFilter[] { new NumericInputFilter(this) };
	
	
	
	/**
	 * Maps an on/off spinner back to a value: position 0 gives 0 and any other position gives
	 * enabledValue. This is the inverse of the debug step in onPrepareDialog, which puts a spinner
	 * at position 1 when its bit is set. For example, passing 1 << 2 for the third spinner yields
	 * 4 at position 1 and 0 at position 0, so OR-ing the results over DEBUG_SPINNER_IDS rebuilds
	 * the flag mask that was read.
	 */
	int getEnabledValue(int enabledValue, Dialog dialog, int debugSpinnerId) {

		boolean disabled = ((Spinner)dialog.findViewById(debugSpinnerId)).getSelectedItemPosition() == 0;
		
		return disabled ? 0 : enabledValue;
	}
	
	
	/**
	 * Integer division truncates to whole kilohertz: 22050 becomes "22khz" and 8000 becomes
	 * "8khz".
	 */
	private static String formatSampleRate(final int sampleRate) {
		return String.format("%dkhz", sampleRate / 1000);
	}
	
	
	/**
	 * All dialogs except the alerts and the help dialog start here, so they share the CustomDialog
	 * style.
	 */
	private Dialog createCustomDialog() {
		
		return new Dialog(ActivityOptions.this, R.style.CustomDialog);
	}
	
	
	/**
	 * Shared builder for the single-choice list dialogs. Width always wraps content; fillDisplay
	 * switches the height to MATCH_PARENT, which the preset and custom lists use and the two rate
	 * lists do not. Only the views are set up here. Rows, checked state and the item click
	 * listener are attached later, in onPrepareDialog.
	 */
	private Dialog createListDialog(final int viewId, final int listViewId, final String title, final boolean fillDisplay) {
		
		Dialog dialog = createCustomDialog();
		
		dialog.setContentView(viewId);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, fillDisplay ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setTitle(title);
		dialog.setCancelable(true);
		dialog.setOwnerActivity(ActivityOptions.this);
		
		ListView listView = (ListView)dialog.findViewById(listViewId);
		// Views inside a row can't take focus, so taps reach the list's item click listener rather
		// than a child view.
		listView.setItemsCanFocus(false);
		// Dark gray divider
		listView.setDivider(new ColorDrawable(0xFF606060));
		listView.setDividerHeight(1);
		
		return dialog;
	}
	
	
	/**
	 * Shows the first show layouts and hides the rest with GONE, so the hidden ones take no space.
	 * With four ids and show = 2, entries 0 and 1 are visible and 2 and 3 are gone. A show of 0 or
	 * less hides all of them, and one at or above the length shows all. Every id must name a
	 * LinearLayout inside the dialog, or the cast or the call fails.
	 */
	static void showFirstLayouts(Dialog dialog, final int[] layoutIds, final int show) {
		
		for (int i = 0, n = layoutIds.length; i < n; i++) {
			((LinearLayout)dialog.findViewById(layoutIds[i])).setVisibility(i < show ? View.VISIBLE : View.GONE);
		}
	}
	
	
	/**
	 * Position 1 holds "OFF" in the adapter from setupOnOffSpinner, so isOn selects that entry.
	 * setupOnOffSpinner must already have run on this spinner.
	 */
	private void setOnOffSelection(boolean isOn, Dialog dialog, int spinnerId) {
		
		((Spinner)dialog.findViewById(spinnerId)).setSelection(isOn ? 1 : 0);
	}
	
	
	/**
	 * Installs a two-entry adapter with "ON" at position 0 and "OFF" at position 1. Both
	 * getEnabledValue and setOnOffSelection rely on this order.
	 */
	private void setupOnOffSpinner(Dialog dialog, int spinnerId) {
		
		Spinner spinner = (Spinner)dialog.findViewById(spinnerId);
		
		String[] onOffChoices = {"ON", "OFF"};
		// Uses the activity as context, unlike the checkable list adapters, which get the
		// application context.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, onOffChoices);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown);
		spinner.setAdapter(adapter);
	}
	
	
	/**
	 * Turns a value from ANALYSIS_RATES into its label. Any value other than -1, 0 or 1 yields
	 * "<unknown>" rather than throwing.
	 */
	private static String getAnalysisRateLabel(int analysisRate) {
		
		String label;
		
		if (analysisRate == -1) {
			
			label = "Low";
		}
		else if (analysisRate == 0) {
			
			label = "Medium";
		}
		else if (analysisRate == 1) {
			
			label = "High";
		}
		else {
			
			label = "<unknown>";
		}
		
		return label;
	}
	
	
	/**
	 * Probes whether audio can be set up at the given rate by creating an AudioSetup and releasing
	 * it at once, so nothing stays held after the check. Any Exception thrown while creating or
	 * releasing counts as failure and returns false; Errors are not caught.
	 */
	final boolean trySetupAudio(final int sampleRate) {

		boolean result;
		
		try {
			
			AudioSetup audioSetup = AudioSetup.create(sampleRate, new AudioSetupListener(ActivityOptions.this));
			
			audioSetup.release();
			
			result = true;
		}
		catch (Exception e) {
			
			result = false;
		}
		
		return result;
	}
	
	
	
	
	
	
	/**
	 * Builds the option list in display order: each SectionItem heading is followed by the
	 * OptionItems under it, and each OptionItem carries the listener that runs when it is tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_options);
		
		List<OptionItem> itemList = new ArrayList<OptionItem>();
		
		itemList.add(new SectionItem("Support"));
		itemList.add(new OptionItem("Help & Information", "Show quick-start guide, contact information, software licenses and release notes.", new HelpListener(ActivityOptions.this)));
		
		itemList.add(new SectionItem("Instrument"));
		itemList.add(new OptionItem("Preset Instrument", "Choose from a list of preset instrument tunings.", new PresetInstrumentListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Custom Instrument", "Create, edit or load your own custom instrument tunings.", new CustomInstrumentListener(ActivityOptions.this)));
		
		itemList.add(new SectionItem("Tuning"));
		itemList.add(new OptionItem("A4 Frequency (hz)", "Set the A4 tuning reference frequency.", new A4FrequencyListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Preset Temperament", "Choose from a list of preset temperaments.", new PresetTemperamentListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Custom Temperament", "Create, edit or load your own custom temperaments.", new CustomTemperamentListener(ActivityOptions.this)));
		
		itemList.add(new SectionItem("Display"));
		itemList.add(new OptionItem("Display Settings", "Adjust display related options and settings.", new DisplaySettingsListener(ActivityOptions.this)));
		
		itemList.add(new SectionItem("Input"));
		itemList.add(new OptionItem("Sample Rate", "Select a valid input sample rate for your device (a higher sample rate should result in improved frequency accuracy at the expense of reduced battery life).", new SampleRateListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Analysis Rate", "Choose the signal processing analysis rate (a higher analysis rate should result in improved temporal accuracy at the expense of reduced battery life).", new AnalysisRateListener(ActivityOptions.this)));
		
		itemList.add(new SectionItem("Miscellaneous"));
		itemList.add(new OptionItem("Compatibility", "Adjust feature usage to enhance application compatibility.", new CompatibilityListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Debugging", "Temporarily disable application functions to diagnose compatibility issues.", new DebuggingListener(ActivityOptions.this)));
		itemList.add(new OptionItem("Factory Reset", "Reset all settings to factory default values (custom instruments and temperaments will *NOT* be deleted).", new FactoryResetListener(ActivityOptions.this)));
		
		// The adapter is built with the application context rather than the activity.
		OptionAdapter adapter = new OptionAdapter(getApplicationContext(), R.layout.item_option, itemList);
		
		final ListView optionListView = (ListView)findViewById(R.id.optionListView);
		optionListView.setAdapter(adapter);
		// The click listener receives both the adapter and the list view, so it can look up the
		// tapped item.
		optionListView.setOnItemClickListener(new OptionItemClickListener(ActivityOptions.this, adapter, optionListView));
	}
	
	
	/**
	 * Builds each managed dialog once per id. The platform keeps the result and calls
	 * onPrepareDialog before every showing, so this method creates only views, styles and button
	 * wiring, never current values. An id with no case returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog = null;
		
		switch (id) {
		
		// Create the sample rate dialog
		case 100: {
			
			// The rate lists keep their natural height; their rows are filled in onPrepareDialog.
			dialog = createListDialog(R.layout.option_sample_rate, R.id.sample_select_list, "Sample Rate", false);

			break;
		}
		
		// Create the analysis rate dialog
		case 102: {
			
			dialog = createListDialog(R.layout.option_analysis_rate, R.id.analysis_select_list, "Analysis Rate", false);
			
			break;
		}
		
		// Show the alert dialog
		case 101: {
			
			// Raised when audio setup fails. Its message names the failed rate and is filled in
			// onPrepareDialog from sampleRate.
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityOptions.this);
			builder.setTitle("Audio setup failed!");
			// An empty message is set now so the alert is laid out with a message area that the
			// setMessage call in onPrepareDialog can fill.
			builder.setMessage("");
			builder.setPositiveButton("OK", new AudioSetupFailedListener(ActivityOptions.this));
			// Not cancelable, so the only way out is the OK button and its listener.
			builder.setCancelable(false);
			dialog = builder.create();
			break;
		}
		
		// Create the A4 reference tuning dialog
		case 103: {

			dialog = createCustomDialog();
			dialog.setContentView(R.layout.option_a4_ref);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setTitle("A4 Frequency (hz)");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			// The range comes from the default, not the current frequency, so it stays fixed
			// however far the current value has been moved.
			final float defaultA4Frequency = AppSettings.getDefaultA4Frequency();
			final float currentA4Frequency = AppSettings.getA4Frequency();
			
			// The allowed range is one octave either side of the default; a default of 440 would
			// give 220 to 880.
			final float a4MinimumFrequency = defaultA4Frequency / 2.0F;
			final float a4MaximumFrequency = defaultA4Frequency * 2.0F;
			
			// Create the tuner with the current, default, minimum and maximum frequencies, the step sizes and all UI elements
			a4Tuner = new A4ReferenceTuner(dialog, currentA4Frequency, defaultA4Frequency, a4MinimumFrequency, a4MaximumFrequency, 1.0F, 0.1F, R.id.a4_big_down, R.id.a4_small_down, R.id.a4_textHz, R.id.a4_small_up, R.id.a4_big_up);
			
			// OK button, update the A4 reference frequency
			((Button)dialog.findViewById(R.id.a4_buttonOk)).setOnClickListener(new A4OkListener(ActivityOptions.this, dialog));
			
			// Reset button, restore the application default A4 reference frequency
			((Button)dialog.findViewById(R.id.a4_buttonReset)).setOnClickListener(new A4ResetListener(ActivityOptions.this));
			
			// Cancel button, do nothing and dismiss the dialog
			((Button)dialog.findViewById(R.id.a4_buttonCancel)).setOnClickListener(new A4CancelListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Confirm factory reset
		case 104: {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityOptions.this);
			builder.setTitle("Factory Reset?");
			builder.setMessage("Are you sure you want to reset to factory default settings? (custom instruments and temperaments will *NOT* be deleted)");
			builder.setPositiveButton("OK", new FactoryResetOkListener(ActivityOptions.this));
			builder.setNegativeButton("Cancel", new FactoryResetCancelListener(ActivityOptions.this));
			builder.setCancelable(true);
			
			dialog = builder.create();
			
			break;
		}
		
		
		// Show the help & information dialog
		case 106: {

			// The help dialog is built entirely by HelpDialog, starting at its default page.
			dialog = HelpDialog.create(ActivityOptions.this, HelpDialog.getDefaultPage());
			break;
		}
		
		// Show compatibility settings
		case 107: {
		
			dialog = createCustomDialog();
			dialog.setContentView(R.layout.option_compatibility);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setTitle("Compatibility");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			Spinner spectrogramFormatSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerSpectrogram);
			// Order matters: onPrepareDialog maps stored format 4 to position 0 and format 5 to
			// position 1.
			String[] spectrogramFormats = {"RGBA-5551", "RGBA-8888"};
			ArrayAdapter<String> spectrogramFormatAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, spectrogramFormats);
			spectrogramFormatAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			spectrogramFormatSpinner.setAdapter(spectrogramFormatAdapter);
			
			Spinner audioSetupSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerAudioSetup);
			// The same name array is fetched again in onPrepareDialog to match the stored name by
			// position, so both calls must return the names in the same order.
			String[] audioSetupNames = AudioSetup.getNames();
			ArrayAdapter<String> audioSetupNameAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, audioSetupNames);
			audioSetupNameAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			audioSetupSpinner.setAdapter(audioSetupNameAdapter);
			
			Spinner audioAnalysisSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerAudioAnalysis);
			ArrayAdapter<String> audioAnalysisNameAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, AUDIO_ANALYSIS_VERSIONS);
			audioAnalysisNameAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			audioAnalysisSpinner.setAdapter(audioAnalysisNameAdapter);
			
			
			((Button)dialog.findViewById(R.id.compatibility_buttonOk)).setOnClickListener(new CompatibilityOkListener(ActivityOptions.this, dialog, spectrogramFormatSpinner, audioSetupSpinner, audioAnalysisSpinner));
			((Button)dialog.findViewById(R.id.compatibility_buttonCancel)).setOnClickListener(new CompatibilityCancelListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Show debugging settings
		case 108: {
			
			dialog = createCustomDialog();
			dialog.setContentView(R.layout.option_debugging);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setTitle("Debugging");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			// One on/off spinner per debug flag; a spinner's index in DEBUG_SPINNER_IDS is its bit
			// number.
			for (int i = 0; i < DEBUG_SPINNER_IDS.length; i++) {
				
				setupOnOffSpinner(dialog, DEBUG_SPINNER_IDS[i]);
			}
			
			((Button)dialog.findViewById(R.id.debug_buttonOk)).setOnClickListener(new DebuggingOkListener(ActivityOptions.this, dialog));
			((Button)dialog.findViewById(R.id.debug_buttonCancel)).setOnClickListener(new DebuggingCancelListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Show display related settings
		case 109: {
		
			dialog = createCustomDialog();
			dialog.setContentView(R.layout.option_display);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setTitle("Display Options");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			Spinner noteSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerNoteNames);
			
			// Note name titles come from native code. Their position in the spinner is the note
			// name type value, since onPrepareDialog selects the stored type directly by index.
			int noteNameCount = PitchLabNative.getNumNoteNames();
			
			String[] noteNames = new String[noteNameCount];
			
			for (int i = 0; i < noteNameCount; i++) {
				
				noteNames[i] = PitchLabNative.getNoteNameTitle(i);
			}
			
			ArrayAdapter<String> noteNameAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, noteNames);
			noteNameAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			noteSpinner.setAdapter(noteNameAdapter);
			
			Spinner inTuneSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerInTuneThreshold);
			ArrayAdapter<String> inTuneAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, IN_TUNE_THRESHOLD_LABELS);
			inTuneAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			inTuneSpinner.setAdapter(inTuneAdapter);
			
			Spinner screenOrientationSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerScreenOrientation);
			ArrayAdapter<String> screenOrientationAdapter = new ArrayAdapter<String>(ActivityOptions.this, R.layout.spinner_item, SCREEN_ORIENTATION_LABELS);
			screenOrientationAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
			screenOrientationSpinner.setAdapter(screenOrientationAdapter);
			
			((Button)dialog.findViewById(R.id.display_buttonOk)).setOnClickListener(new DisplayOkListener(ActivityOptions.this, dialog, noteSpinner, inTuneSpinner, screenOrientationSpinner));
			((Button)dialog.findViewById(R.id.display_buttonCancel)).setOnClickListener(new DisplayCancelListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Show the standard temperament presets
		case 110: {
			
			// Unlike the rate lists, the four preset and custom list dialogs take the full display
			// height. Their entries come from onPrepareDialog.
			dialog = createListDialog(R.layout.temperament_preset_select, R.id.temperament_preset_select_list, "Preset Temperament", true);
			
			break;
		}
		
		// Show the custom temperaments
		case 111: {
			
			dialog = createListDialog(R.layout.temperament_custom_select, R.id.temperament_custom_select_list, "Custom Temperament", true);
			
			break;
		}
		
		// Add a new custom temperament
		case 112: {
			
			dialog = createCustomDialog();
			// New and Edit share this layout and differ only in title. The content is wired in
			// onPrepareDialog by TemperamentEditDialog.
			dialog.setContentView(R.layout.temperament_custom_edit);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setTitle("New Temperament");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);

			break;
		}
		
		// Edit an existing custom temperament
		case 113: {

			dialog = createCustomDialog();
			dialog.setContentView(R.layout.temperament_custom_edit);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setTitle("Edit Temperament");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			break;
		}
		
		// Delete an existing custom temperament
		case 114: {
			
			// Confirms deleting the selected custom temperament. The empty message is replaced in
			// onPrepareDialog with the temperament's display name, and the dialog can only be left
			// through OK or Cancel.
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityOptions.this);
			builder.setTitle("Delete Temperament?");
			builder.setMessage("");
			builder.setPositiveButton("OK", new DeleteTemperamentOkListener(ActivityOptions.this));
			builder.setNegativeButton("Cancel", new DeleteTemperamentCancelListener(ActivityOptions.this));
			builder.setCancelable(false);
			dialog = builder.create();
			
			break;
		}
		
		// Show the standard instrument tunings
		case 115: {
			
			dialog = createListDialog(R.layout.instrument_preset_select, R.id.instrument_preset_select_list, "Preset Instrument", true);
			
			break;
		}
		
		// Show the custom instrument tunings
		case 116: {
			
			dialog = createListDialog(R.layout.instrument_custom_select, R.id.instrument_custom_select_list, "Custom Instrument", true);
			
			break;
		}
		
		// Add a new custom instrument
		case 117: {

			dialog = createCustomDialog();
			// Instrument New and Edit also share one layout, filled in onPrepareDialog by
			// InstrumentEditDialog.
			dialog.setContentView(R.layout.instrument_custom_edit);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setTitle("New Instrument");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			break;
		}
		
		// Edit an existing custom instrument
		case 118: {

			dialog = createCustomDialog();
			dialog.setContentView(R.layout.instrument_custom_edit);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setTitle("Edit Instrument");
			dialog.setCancelable(true);
			dialog.setOwnerActivity(ActivityOptions.this);
			
			break;
		}
		
		// Delete an existing custom instrument
		case 119: {
			
			// Follows the same confirmation pattern as the temperament delete alert, with its
			// message filled in onPrepareDialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityOptions.this);
			builder.setTitle("Delete Instrument?");
			builder.setMessage("");
			builder.setPositiveButton("OK", new DeleteInstrumentOkListener(ActivityOptions.this));
			builder.setNegativeButton("Cancel", new DeleteInstrumentCancelListener(ActivityOptions.this));
			builder.setCancelable(false);
			dialog = builder.create();
			
			break;
		}
		}
		
		return dialog;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * Writes all settings whenever the activity leaves the foreground, so changes made in any
	 * dialog are stored before the activity may be stopped. onResume reloads them.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		AppSettings.save(getApplicationContext());
	}
	
	
	/**
	 * Runs before every showing of a managed dialog and loads the current AppSettings values into
	 * the views built by onCreateDialog. List dialogs rebuild their adapter and click listener
	 * each time, so the lists reflect any additions and deletions since the last showing.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		
		switch (id) {
		
		// Show the sample rate dialog
		case 100: {
			
			final int currentSampleRate = AppSettings.getSampleRate();
			
			// Stays -1 when the stored rate is not one of SAMPLE_RATES.
			int checkedSampleRateIndex = -1;
			
			// Create the sample rate select list
			List<CheckableItem> rateList = new ArrayList<CheckableItem>();
			
			// Every row is created unchecked; the current one is marked through the list view's
			// checked state below instead.
			for (int i = 0; i < SAMPLE_RATES.length; i++) {
				
				String sampleRateLabel = formatSampleRate(SAMPLE_RATES[i]);
				
				rateList.add(new CheckableItem(sampleRateLabel, false, null));
				
				// Set the checked item
				if (SAMPLE_RATES[i] == currentSampleRate) {
					
					checkedSampleRateIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.sample_select_list);
			CheckableAdapter listAdapter = new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, rateList);
			
			listView.setAdapter(listAdapter);
			// Highlight the current sample rate
			listView.setItemChecked(checkedSampleRateIndex, true);
			// setSelection also scrolls the checked row into view.
			listView.setSelection(checkedSampleRateIndex);
			listView.setOnItemClickListener(new SampleRateItemClickListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Show the analysis rate dialog
		case 102: {
			
			final int currentAnalysisRate = AppSettings.getAnalysisRate();
			
			int checkedAnalysisRateIndex = -1;
			
			// Create the analysis rate select list
			List<CheckableItem> rateList = new ArrayList<CheckableItem>();
			
			// Rows follow ANALYSIS_RATES order (High, Medium, Low), so a stored rate of 0 checks
			// position 1.
			for (int i = 0; i < ANALYSIS_RATES.length; i++) {
				
				String analysisRateLabel = getAnalysisRateLabel(ANALYSIS_RATES[i]);
				
				rateList.add(new CheckableItem(analysisRateLabel, false, null));
				
				// Set the checked item
				if (ANALYSIS_RATES[i] == currentAnalysisRate) {
					
					checkedAnalysisRateIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.analysis_select_list);
			CheckableAdapter listAdapter = new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, rateList);
			
			listView.setAdapter(listAdapter);
			// Highlight the current analysis rate
			listView.setItemChecked(checkedAnalysisRateIndex, true);
			listView.setSelection(checkedAnalysisRateIndex);
			listView.setOnItemClickListener(new AnalysisRateItemClickListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Show the A4 reference dialog
		case 103: {
			
			final float storedA4Frequency = AppSettings.getA4Frequency();
			
			// Resets the tuner on each showing, so any value left from a previous showing is
			// replaced by the stored one.
			a4Tuner.setFrequency(storedA4Frequency);
			
			break;
		}
		
		// Show the alert dialog
		case 101: {
			
			((AlertDialog)dialog).setMessage(String.format("Audio setup for %s has failed, please select a sample rate that is supported by your device (some devices only support 8khz)", ActivityOptions.formatSampleRate(sampleRate)));
			
			break;
		}
		
		// Show the help & information dialog
		case 106: {
			
			HelpDialog.prepare(ActivityOptions.this, dialog);
			
			break;
		}
		
		// Prepare the compatibility settings dialog
		case 107: {

			Spinner spectrogramFormatSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerSpectrogram);
			
			// Stored format codes 4 and 5 map to spinner positions 0 and 1. Any other code leaves
			// the spinner where it was.
			switch (AppSettings.getSpectrogramFormat()) {
			
			// RGBA-5551
			case 4: {
				
				spectrogramFormatSpinner.setSelection(0);
				
				break;
			}
			
			// RGBA-8888
			case 5: {
				
				spectrogramFormatSpinner.setSelection(1);
				
				break;
			}
			}
			
			
			String[] audioSetupNames = AudioSetup.getNames();
			String currentAudioSetupName = AppSettings.getAudioSetupName();
			
			Spinner audioSetupSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerAudioSetup);
			
			// Defaults to the last name, then the loop overrides it with the first exact match. If
			// the stored name is not in the list, the last entry stays selected.
			audioSetupSpinner.setSelection(audioSetupNames.length - 1);
			
			for (int i = 0; i < audioSetupNames.length; i++) {
				
				if (audioSetupNames[i].equals(currentAudioSetupName)) {
					
					audioSetupSpinner.setSelection(i);
					break;
				}
			}
			

			String currentAudioAnalysisVersion = AppSettings.getAudioAnalysisVersion();
			
			Spinner audioAnalysisSpinner = (Spinner)dialog.findViewById(R.id.compatibility_spinnerAudioAnalysis);
			
			// Same fallback: with no match the last version stays selected, while a stored
			// "1.0.15" selects position 0.
			audioAnalysisSpinner.setSelection(AUDIO_ANALYSIS_VERSIONS.length - 1);
			
			for (int i = 0; i < AUDIO_ANALYSIS_VERSIONS.length; i++) {
				
				if (AUDIO_ANALYSIS_VERSIONS[i].equals(currentAudioAnalysisVersion)) {
					
					audioAnalysisSpinner.setSelection(i);
					break;
				}
			}
			
			break;
		}
		
		// Prepare the debugging settings dialog
		case 108: {
			
			for (int i = 0; i < DEBUG_SPINNER_IDS.length; i++) {
				
				// Bit i of the debug flags drives spinner i. Flags of 5 (binary 101) set bits 0
				// and 2, putting the first and third spinners at position 1 and the second at
				// position 0.
				final int bitMask = 1 << i;
				final boolean isOn = (AppSettings.getDebugFlags() & bitMask) != 0;
				
				setOnOffSelection(isOn, dialog, DEBUG_SPINNER_IDS[i]);
			}
			
			break;
		}
		
		// Prepare the display options dialog
		case 109: {
			
			final int currentNoteNameType = AppSettings.getNoteNameType();
			
			Spinner noteSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerNoteNames);
			// The stored note name type is used directly as a spinner position, matching the order
			// of the titles fetched from native code when the dialog was built.
			noteSpinner.setSelection(currentNoteNameType);
			
			final float currentInTuneThreshold = AppSettings.getInTuneThreshold();
			
			Spinner inTuneSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerInTuneThreshold);
			
			int selectedIndex = -1;
			
			// Finds the first threshold exactly equal to the stored one; a stored 10.0 gives index
			// 1. The early check stops the loop once a match is recorded.
			for (int i = 0; i < IN_TUNE_THRESHOLDS.length; i++) {
				
				if (selectedIndex >= 0) {
					
					break;
				}
				
				if (currentInTuneThreshold == IN_TUNE_THRESHOLDS[i]) {
					
					selectedIndex = i;
				}
			}
			
			inTuneSpinner.setSelection(selectedIndex);
			
			Spinner screenOrientationSpinner = (Spinner)dialog.findViewById(R.id.display_spinnerScreenOrientation);
			// The stored orientation is used directly as a position in SCREEN_ORIENTATION_LABELS:
			// 0 is dynamic, 1 landscape, 2 portrait.
			screenOrientationSpinner.setSelection(AppSettings.getScreenOrientation());
			
			break;
		}
		
		// Show the standard temperament presets
		case 110: {
			
			final String currentTemperamentName = AppSettings.getTemperamentName();
			
			// Presets are listed by raw name, and the current temperament is found by exact,
			// case-sensitive name comparison. With duplicate names the last match wins, because
			// the loop does not stop.
			List<Temperament> temperamentPresets = Temperament.getPresets();
			
			List<CheckableItem> checkableItemList = new ArrayList<CheckableItem>();
			
			int currentTemperamentIndex = -1;
			
			for (int i = 0; i < temperamentPresets.size(); i++) {
				
				String temperamentName = temperamentPresets.get(i).getName();
				
				checkableItemList.add(new CheckableItem(temperamentName, false, null));
				
				if (temperamentName.compareTo(currentTemperamentName) == 0) {
					
					currentTemperamentIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.temperament_preset_select_list);
			listView.setAdapter(new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, checkableItemList));
			// Highlight the current preset temperament
			listView.setItemChecked(currentTemperamentIndex, true);
			listView.setSelection(currentTemperamentIndex);
			// The listener gets the same preset list the rows were built from, so a row position
			// indexes it directly.
			listView.setOnItemClickListener(new TemperamentPresetItemClickListener(ActivityOptions.this, dialog, temperamentPresets));
			
			break;
		}
		
		// Show the custom temperament list
		case 111: {
			
			final String currentTemperamentName = AppSettings.getTemperamentName();

			// Custom rows show Temperament.getDisplayName, but the raw name is what gets compared
			// with the stored temperament name.
			List<Temperament> temperamentList = AppSettings.getCustomTemperaments();
			
			List<CheckableItem> checkableItemList = new ArrayList<CheckableItem>();
			
			int currentTemperamentIndex = -1;
			
			for (int i = 0; i < temperamentList.size(); i++) {
				
				String temperamentName = temperamentList.get(i).getName();
				
				checkableItemList.add(new CheckableItem(Temperament.getDisplayName(temperamentName), false, null));
				
				if (temperamentName.compareTo(currentTemperamentName) == 0) {
					
					currentTemperamentIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.temperament_custom_select_list);

			RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.temperament_custom_select_buttonGroup);
			
			listView.setAdapter(new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, checkableItemList));
			// Highlight the current custom temperament
			listView.setItemChecked(currentTemperamentIndex, true);
			listView.setSelection(currentTemperamentIndex);
			// The listener receives the radio group along with the same list the rows were built
			// from.
			listView.setOnItemClickListener(new TemperamentCustomItemClickListener(ActivityOptions.this, dialog, temperamentList, radioGroup));
			
			// Enable radio buttons depending on the number of custom temperaments
			RadioButton loadRadioButton = (RadioButton)dialog.findViewById(R.id.temperament_custom_select_buttonLoad);
			RadioButton newRadioButton = (RadioButton)dialog.findViewById(R.id.temperament_custom_select_buttonNew);
			RadioButton editRadioButton = (RadioButton)dialog.findViewById(R.id.temperament_custom_select_buttonEdit);
			RadioButton deleteRadioButton = (RadioButton)dialog.findViewById(R.id.temperament_custom_select_buttonDelete);
			
			// With no custom temperaments, only New is enabled and nothing is checked. Otherwise
			// Load, Edit and Delete are enabled and Load is pre-checked, while New stays enabled
			// only while fewer than 100 custom temperaments exist; at exactly 100 it is disabled.
			final boolean anyCustomTemperaments = checkableItemList.size() != 0;
			
			if (!anyCustomTemperaments) {

				loadRadioButton.setEnabled(false);
				newRadioButton.setEnabled(true);
				
				editRadioButton.setEnabled(false);
				deleteRadioButton.setEnabled(false);
				
				radioGroup.clearCheck();
			}
			else {
				
				loadRadioButton.setEnabled(true);
				newRadioButton.setEnabled(AppSettings.getCustomTemperaments().size() < 100);
				
				editRadioButton.setEnabled(true);
				deleteRadioButton.setEnabled(true);
				
				radioGroup.check(R.id.temperament_custom_select_buttonLoad);
			}
			
			// The New button gets its own click listener, set again on every showing.
			newRadioButton.setOnClickListener(new NewTemperamentClickListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Add a new temperament
		case 112: {
			
			// Index -1 marks a new temperament; the editor object's reference is not kept here.
			new TemperamentEditDialog(ActivityOptions.this, dialog, -1, AppSettings.getNoteNameType());
			
			break;
		}
		
		// Edit an existing custom temperament
		case 113: {
			
			final int temperamentIndex = AppSettings.getCustomTemperamentIndex();
			
			// The editor is wired only when the stored custom index points inside the current
			// list.
			if (isTemperamentSelectionValid()) {
				
				new TemperamentEditDialog(ActivityOptions.this, dialog, temperamentIndex, AppSettings.getNoteNameType());
			}
			
			break;
		}
		
		// Delete an existing custom temperament
		case 114: {
			
			final int temperamentIndex = AppSettings.getCustomTemperamentIndex();
			
			// The guard keeps get(temperamentIndex) within the list; an out-of-range index would
			// otherwise throw.
			if (isTemperamentSelectionValid()) {
				
				((AlertDialog)dialog).setMessage(String.format("Delete custom temperament '%s'? This operation cannot be undone.", Temperament.getDisplayName(AppSettings.getCustomTemperaments().get(temperamentIndex).getName())));
			}
			
			break;
		}
		
		// Show the standard instrument tunings
		case 115: {
			
			final String currentInstrumentName = AppSettings.getInstrumentName();
			
			// Same lookup as the temperament presets: raw names, exact comparison, and the last
			// match wins.
			List<Instrument> instrumentPresets = Instrument.getPresets();
			
			List<CheckableItem> checkableItemList = new ArrayList<CheckableItem>();
			
			int currentInstrumentIndex = -1;
			
			for (int i = 0; i < instrumentPresets.size(); i++) {
				
				String instrumentName = instrumentPresets.get(i).getName();
				
				checkableItemList.add(new CheckableItem(instrumentName, false, null));
				
				if (instrumentName.compareTo(currentInstrumentName) == 0) {
					
					currentInstrumentIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.instrument_preset_select_list);
			listView.setAdapter(new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, checkableItemList));
			// Highlight the current preset instrument
			listView.setItemChecked(currentInstrumentIndex, true);
			listView.setSelection(currentInstrumentIndex);
			listView.setOnItemClickListener(new InstrumentPresetItemClickListener(ActivityOptions.this, dialog, instrumentPresets));
			
			break;
		}
		
		// Show the custom instrument list
		case 116: {
			
			final String currentInstrumentName = AppSettings.getInstrumentName();

			// Custom instruments follow the custom temperament pattern: shown by display name and
			// matched by raw name.
			List<Instrument> instrumentList = AppSettings.getCustomInstruments();
			
			List<CheckableItem> checkableItemList = new ArrayList<CheckableItem>();
			
			int currentInstrumentIndex = -1;
			
			for (int i = 0; i < instrumentList.size(); i++) {
				
				String instrumentName = instrumentList.get(i).getName();
				
				checkableItemList.add(new CheckableItem(Instrument.getDisplayName(instrumentName), false, null));
				
				if (instrumentName.compareTo(currentInstrumentName) == 0) {
					
					currentInstrumentIndex = i;
				}
			}
			
			ListView listView = (ListView)dialog.findViewById(R.id.instrument_custom_select_list);

			RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.instrument_custom_select_buttonGroup);
			
			listView.setAdapter(new CheckableAdapter(getApplicationContext(), R.layout.item_checkable, checkableItemList));
			// Highlight the current custom instrument
			listView.setItemChecked(currentInstrumentIndex, true);
			listView.setSelection(currentInstrumentIndex);
			listView.setOnItemClickListener(new InstrumentCustomItemClickListener(ActivityOptions.this, dialog, instrumentList, radioGroup));
			
			// Enable radio buttons depending on the number of custom instruments
			RadioButton loadRadioButton = (RadioButton)dialog.findViewById(R.id.instrument_custom_select_buttonLoad);
			RadioButton newRadioButton = (RadioButton)dialog.findViewById(R.id.instrument_custom_select_buttonNew);
			RadioButton editRadioButton = (RadioButton)dialog.findViewById(R.id.instrument_custom_select_buttonEdit);
			RadioButton deleteRadioButton = (RadioButton)dialog.findViewById(R.id.instrument_custom_select_buttonDelete);
			
			// Same button rules as for custom temperaments, with the limit of 100 applied to
			// custom instruments.
			final boolean anyCustomInstruments = checkableItemList.size() != 0;
			
			if (!anyCustomInstruments) {

				loadRadioButton.setEnabled(false);
				newRadioButton.setEnabled(true);
				editRadioButton.setEnabled(false);
				deleteRadioButton.setEnabled(false);
				
				radioGroup.clearCheck();
			}
			else {
				
				loadRadioButton.setEnabled(true);
				newRadioButton.setEnabled(AppSettings.getCustomInstruments().size() < 100);
				
				editRadioButton.setEnabled(true);
				deleteRadioButton.setEnabled(true);
				
				radioGroup.check(R.id.instrument_custom_select_buttonLoad);
			}
			
			newRadioButton.setOnClickListener(new NewInstrumentClickListener(ActivityOptions.this, dialog));
			
			break;
		}
		
		// Add a new instrument
		case 117: {
			
			// Index -1 marks a new instrument, as in the temperament case.
			new InstrumentEditDialog(ActivityOptions.this, ActivityOptions.this, dialog, -1, AppSettings.getNoteNameType());
			
			break;
		}
		
		// Edit an existing custom instrument
		case 118: {
			
			final int instrumentIndex = AppSettings.getCustomInstrumentIndex();
			
			if (isInstrumentSelectionValid()) {
				
				new InstrumentEditDialog(ActivityOptions.this, ActivityOptions.this, dialog, instrumentIndex, AppSettings.getNoteNameType());
			}
			
			break;
		}
		
		// Delete an existing custom instrument
		case 119: {
			
			final int instrumentIndex = AppSettings.getCustomInstrumentIndex();
			
			// The guard keeps the list lookup in the message below in range.
			if (isInstrumentSelectionValid()) {
				
				((AlertDialog)dialog).setMessage(String.format("Delete custom instrument '%s'? This operation cannot be undone.", Instrument.getDisplayName(AppSettings.getCustomInstruments().get(instrumentIndex).getName())));
			}
			
			break;
		}
		}
	}
	
	
	/**
	 * True only when the stored custom temperament index lies in [0, size) of the current custom
	 * list. With three entries, 0 to 2 pass while -1 and 3 fail.
	 */
	private boolean isTemperamentSelectionValid() {
		
		final int temperamentIndex = AppSettings.getCustomTemperamentIndex();
		
		boolean result = false;
		
		if (temperamentIndex >= 0) {
			
			if (temperamentIndex < AppSettings.getCustomTemperaments().size()) {
				
				result = true;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Same range check for custom instruments: an index is valid only if 0 <= index < the number
	 * of custom instruments, so an empty list rejects every index.
	 */
	private boolean isInstrumentSelectionValid() {
		
		final int instrumentIndex = AppSettings.getCustomInstrumentIndex();
		
		boolean result = false;
		
		if (instrumentIndex >= 0) {
			
			if (instrumentIndex < AppSettings.getCustomInstruments().size()) {
				
				result = true;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Reloads settings each time the activity comes to the foreground, so dialogs prepared
	 * afterwards read the stored values. This pairs with the save in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppSettings.load(getApplicationContext());
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
