/*
 * Acts on a tap in the custom temperament list according to the checked radio button. Load makes
 * the tapped entry current, while edit and delete open further managed dialogs. The list passed in
 * must be in the same order as the list view.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import java.util.List;

class TemperamentCustomItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityOptions activity;

	private final Dialog dialog;

	private final List<Temperament> temperamentList;

	private final RadioGroup radioGroup;

	TemperamentCustomItemClickListener(ActivityOptions activity, Dialog dialog, List<Temperament> temperamentList, RadioGroup radioGroup) {

		this.activity = activity;
		this.dialog = dialog;
		this.temperamentList = temperamentList;
		this.radioGroup = radioGroup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		int checkedId = radioGroup.getCheckedRadioButtonId();
		
		// The position is stored before any branch, so it is recorded for every button and even
		// when no known button is checked. The dialog then closes before any follow-up dialog
		// opens.
		AppSettings.setCustomTemperamentIndex(position);
		dialog.dismiss();
		
		if (checkedId == R.id.temperament_custom_select_buttonLoad) {
			
			AppSettings.setTemperamentName(temperamentList.get(position).getName());
		}
		else if (checkedId == R.id.temperament_custom_select_buttonEdit) {
			
			activity.showDialog(113);
		}
		else if (checkedId == R.id.temperament_custom_select_buttonDelete) {
			
			activity.showDialog(114);
		}
	}
}
