/*
 * Holds the frequency being tuned in a dialog. The constructor wires four step buttons to onClick,
 * which adds the matching step. Every change, the first one included, goes through setFrequency,
 * which rounds, clamps and redraws the text.
 */
package com.ralmevan.pitchlab;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Steps the A4 frequency with the dialog's four step buttons and shows it with one decimal. The
 * frequency is rounded to 0.1 Hz, so steps do not drift, and kept within minimum..maximum.
 */
class A4ReferenceTuner implements View.OnClickListener {

	private final float defaultFrequency;

	private final float minimum;

	private final float maximum;

	private final int[] stepIds;

	private final float[] steps;

	private final TextView text;

	private float frequency;

	A4ReferenceTuner(Dialog dialog, float frequency, float defaultFrequency, float minimum, float maximum, float bigStep, float smallStep, int bigDownId, int smallDownId, int textId, int smallUpId, int bigUpId) {

		this.defaultFrequency = defaultFrequency;
		this.minimum = minimum;
		this.maximum = maximum;
		// stepIds[i] pairs with steps[i], in the order big down, small down, small up, big up,
		// with the down steps negated.
		stepIds = new int[] {bigDownId, smallDownId, smallUpId, bigUpId};
		steps = new float[] {-bigStep, -smallStep, smallStep, bigStep};
		text = (TextView)dialog.findViewById(textId);
		
		for (int stepId : stepIds) {
			
			dialog.findViewById(stepId).setOnClickListener(this);
		}
		
		// The start value goes through setFrequency, so it is rounded, clamped and shown the same
		// way as any later step.
		setFrequency(frequency);
	}

	@Override
	public void onClick(View view) {

		for (int i = 0; i < stepIds.length; i++) {
			
			if (view.getId() == stepIds[i]) {
				
				setFrequency(frequency + steps[i]);
			}
		}
	}

	void setFrequency(float frequency) {

		// Rounding happens before clamping, so 440.04 becomes round(4400.4) / 10 = 440.0, and a
		// result past maximum is set to maximum.
		this.frequency = Math.max(minimum, Math.min(maximum, Math.round(frequency * 10.0F) / 10.0F));
		// String.format uses the default locale, so the decimal separator follows the device.
		text.setText(String.format("%.1f", this.frequency));
	}

	float getFrequency() {

		return frequency;
	}

	void reset() {

		// Returns to the default given at construction, not to the frequency the dialog opened
		// with.
		setFrequency(defaultFrequency);
	}
}
