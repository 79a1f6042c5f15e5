/*
 * Click handler that reads every row from the activity's dbManager, renders the rows as text and
 * passes that text to startDisplayActivity under the key searchResult.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.util.Log;
import android.view.View;

import com.dralenex.test.utils.subjectdb.SubjectInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

class SearchAllClickListener implements View.OnClickListener {
	SearchAllClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		ArrayList<SubjectInfo> searchList = new ArrayList<SubjectInfo>();
		searchList = activity.dbManager.searchAllData();
		String BR = ""; 
		SimpleDateFormat instp = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Each row becomes id|name|usetime|yyyy-MM-dd| followed by a dashed separator line.
			// With no rows the text stays empty, and it is still logged and shown.
			for(SubjectInfo m:searchList) {
				BR = BR + String.valueOf(m.getId()) + "|";
				BR = BR + m.getName() + "|";
				BR = BR + String.valueOf(m.getUsetime()) + "|";
				// Dates are kept in seconds. The 1000L literal makes the product long, so the
				// value converts to milliseconds without overflowing an int.
				java.util.Date now = new java.util.Date(m.getDate() * 1000L);
				BR = BR + instp.format(now) + "|";
				BR = BR + "\n------------------------------------------\n";
			}
			Log.i("MainActivity1", BR);
			activity.startDisplayActivity("searchResult", BR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
