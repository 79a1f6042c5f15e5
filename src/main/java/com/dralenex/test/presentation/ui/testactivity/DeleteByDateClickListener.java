/*
 * Click handler that deletes database rows for the date typed into the activity's date field.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;

class DeleteByDateClickListener implements View.OnClickListener {
	DeleteByDateClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.date1 = activity.edit_date.getText().toString();
		SimpleDateFormat instp1 = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date now1 = null;
		try {
			now1 = instp1.parse(activity.date1);
		} catch (Exception e) {
			e.printStackTrace();
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// The parsed date becomes epoch seconds in the same way AddSubjectClickListener stores it,
		// so the same text yields the same value. A parse failure ends the click before any
		// delete.
		activity.dbManager.delData(now1.getTime()/1000);
		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
