/*
 * Click handler that fetches rows through dbManager.searchData, formats them as text and opens the
 * display activity with that text under the key searchResult.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.util.Log;
import android.view.View;

import com.dralenex.test.utils.subjectdb.SubjectInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

class SearchDataClickListener implements View.OnClickListener {
	SearchDataClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		ArrayList<SubjectInfo> searchList = new ArrayList<SubjectInfo>();
		searchList = activity.dbManager.searchData();
		String BR = ""; 
		SimpleDateFormat instp = new SimpleDateFormat("yyyy-MM-dd");
		// If searchData returns null, the loop's NullPointerException is caught here and nothing
		// is displayed.
		try {
			// Each row is written as id|name|usetime|yyyy-MM-dd| and then a dashed line. The date
			// is rebuilt from seconds by a long multiply by 1000.
			for(SubjectInfo m:searchList) {
				BR = BR + String.valueOf(m.getId()) + "|";
				BR = BR + m.getName() + "|";
				BR = BR + String.valueOf(m.getUsetime()) + "|";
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
