/*
 * An ArrayAdapter of CheckableItem rows; each row shows its item's toString text in the given
 * layout.
 */
package com.ralmevan.pitchlab;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class CheckableAdapter extends ArrayAdapter<CheckableItem> {

	CheckableAdapter(Context context, int resource, List<CheckableItem> items) {

		super(context, resource, items);
	}
}
