/*
 * Rejects any typed or pasted text that holds a character other than a digit, '.' or '-', and
 * shows a short toast for each rejected insertion.
 */
package com.ralmevan.pitchlab;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

class NumericInputFilter implements InputFilter {

	private final Context context;

	NumericInputFilter(Context context) {

		this.context = context;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		for (int i = start; i < end; i++) {
			
			if ("0123456789.-".indexOf(source.charAt(i)) < 0) {
				
				Toast.makeText(context, "Only numbers can be entered here", Toast.LENGTH_SHORT).show();
				// The empty string drops the whole insertion, so pasting "4a" also loses the 4.
				// Returning null below keeps the input as given.
				return "";
			}
		}
		
		return null;
	}
}
