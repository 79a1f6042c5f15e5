/*
 * Click handler that copies the four edit fields into the activity and stores them as one
 * SubjectInfo row through the activity's dbManager.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.view.View;

import com.dralenex.test.utils.subjectdb.SubjectInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;

class AddSubjectClickListener implements View.OnClickListener {
	AddSubjectClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Integer.valueOf throws on empty or non-numeric text, and this runs outside the try, so
		// such input leaves onClick with an exception.
		activity.id = Integer.valueOf(activity.edit_id.getText().toString()).intValue();
		activity.name = activity.edit_name.getText().toString();
		activity.usedTime = Integer.valueOf(activity.edit_usedTime.getText().toString()).intValue();
		activity.date1 = activity.edit_date.getText().toString();
		SimpleDateFormat instp = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date now = null;
		try {
			// A date not matching yyyy-MM-dd ends the click without storing, though the fields
			// already copied to the activity keep their new values.
			now = instp.parse(activity.date1);
		} catch (Exception e) {
			e.printStackTrace();
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		SubjectInfo m = new SubjectInfo();
		m.setId(activity.id);
		m.setName(activity.name);
		m.setUsetime(activity.usedTime);
		// Stored as whole seconds since the epoch.
		m.setDate(now.getTime()/1000);
		activity.dbManager.add(m);
		
		
		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
