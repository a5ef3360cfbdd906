package com.ralmevan.pitchlab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityOptionsTest {

	private ActivityController<ActivityOptions> controller;

	@Before
	public void start() {

		controller = Robolectric.buildActivity(ActivityOptions.class).setup();
	}

	private Dialog open(int row) {

		ListView list = controller.get().findViewById(R.id.optionListView);
		list.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startsAndOpensAnOption() {

		ListView list = controller.get().findViewById(R.id.optionListView);
		assertEquals(18, list.getAdapter().getCount());
		assertNull(open(0));
		assertTrue(open(1).isShowing());
	}
}
