/*
 * Handles a pick in the custom instrument list, where a radio group beside the list decides
 * whether the picked entry is loaded as current, edited or deleted. The picked position is stored
 * as the custom instrument index first, so any dialog that follows can find the entry through
 * AppSettings.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import java.util.List;

class InstrumentCustomItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	private final List<Instrument> instrumentList;

	private final RadioGroup radioGroup;

	InstrumentCustomItemClickListener(ActivityOptions activity, Dialog dialog, List<Instrument> instrumentList, RadioGroup radioGroup) {

		this.activity = activity;
		this.dialog = dialog;
		this.instrumentList = instrumentList;
		this.radioGroup = radioGroup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// With no button checked the id is -1 and no branch matches, so only the index is stored
		// and the list closes.
		int checkedId = radioGroup.getCheckedRadioButtonId();
		
		AppSettings.setCustomInstrumentIndex(position);
		dialog.dismiss();
		
		if (checkedId == R.id.instrument_custom_select_buttonLoad) {
			
			// position indexes instrumentList, which must be in the same order as the list rows.
			AppSettings.setInstrumentName(instrumentList.get(position).getName());
		}
		else if (checkedId == R.id.instrument_custom_select_buttonEdit) {
			
			activity.showDialog(118);
		}
		else if (checkedId == R.id.instrument_custom_select_buttonDelete) {
			
			activity.showDialog(119);
		}
	}
}
