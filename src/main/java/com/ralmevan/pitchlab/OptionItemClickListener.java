package com.ralmevan.pitchlab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Runs the clicked option's listener. Headers have none, so a click on one does nothing.
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {

	private final ActivityOptions activity;

	private final OptionAdapter adapter;

	private final ListView listView;

	OptionItemClickListener(ActivityOptions activity, OptionAdapter adapter, ListView listView) {

		this.activity = activity;
		this.adapter = adapter;
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		View.OnClickListener listener = adapter.getItem(position).getListener();
		
		if (listener != null) {
			
			listener.onClick(view);
		}
	}
}
