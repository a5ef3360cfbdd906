/*
 * Routes a tap on the options list to the listener stored in the tapped OptionItem, passing the
 * row view on. An item with a null listener, such as a section header, makes the tap do nothing.
 */
package com.ralmevan.pitchlab;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {

	private final OptionAdapter adapter;

	OptionItemClickListener(ActivityOptions activity, OptionAdapter adapter, ListView listView) {

		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		View.OnClickListener listener = adapter.getItem(position).getListener();
		
		if (listener != null) {
			
			listener.onClick(view);
		}
	}
}
