/*
 * Replaces ShadowActivity.showDialog for every Activity with a direct call into the framework's
 * Activity.showDialog, reached through Robolectric's reflector on the real object. @Direct makes
 * that call skip shadows, so it does not come back to this method.
 */
package com.ralmevan.pitchlab;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's Activity shows a managed dialog without calling onPrepareDialog after its first
 * showing. This shadow, named in robolectric.properties, runs Android's own showDialog instead,
 * which prepares the dialog at every showing.
 */
@Implements(Activity.class)
public class ManagedDialogShadow extends ShadowActivity {

	/**
	 * The activity being shadowed; the reflector calls go to it.
	 */
	@RealObject
	private Activity activity;

	@ForType(Activity.class)
	interface ActivityShowDialog {

		@Direct
		boolean showDialog(int id, Bundle args);
	}

	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {

		return reflector(ActivityShowDialog.class, activity).showDialog(id, args);
	}
}
