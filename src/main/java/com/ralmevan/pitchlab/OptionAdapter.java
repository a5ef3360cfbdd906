/*
 * Draws the options list from OptionItem rows. SectionItem rows are styled as headers: bold title,
 * no description, a shaded background, and not enabled for selection. Other rows show their title
 * and description in normal type.
 */
package com.ralmevan.pitchlab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class OptionAdapter extends ArrayAdapter<OptionItem> {

	private final int resource;

	OptionAdapter(Context context, int resource, List<OptionItem> items) {

		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public boolean isEnabled(int position) {

		// Section headers report disabled, so the list treats them as non-selectable; they also
		// carry no click listener.
		return !(getItem(position) instanceof SectionItem);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row may have been a header or an option, so every property below is set for
		// both cases. Setting only one case would leave a reused row bold or with its description
		// hidden.
		View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
		OptionItem item = getItem(position);
		boolean isSection = item instanceof SectionItem;
		
		TextView title = (TextView)view.findViewById(R.id.option_title);
		title.setText(item.getTitle());
		title.setTypeface(null, isSection ? Typeface.BOLD : Typeface.NORMAL);
		
		TextView description = (TextView)view.findViewById(R.id.option_description);
		description.setText(item.getDescription());
		description.setVisibility(isSection ? View.GONE : View.VISIBLE);
		
		// A colour of 0 is fully transparent, so option rows show whatever lies behind them.
		view.setBackgroundColor(isSection ? 0xFFD0D0D0 : 0);
		
		return view;
	}
}
