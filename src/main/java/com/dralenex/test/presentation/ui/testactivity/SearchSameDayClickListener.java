/*
 * Click handler that fetches rows grouped by searchDataBySameDay, formats every group as text and
 * opens the display activity with the result under searchResult.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.util.Log;
import android.view.View;

import com.dralenex.test.utils.subjectdb.SubjectInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

class SearchSameDayClickListener implements View.OnClickListener {
	SearchSameDayClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		ArrayList<ArrayList<SubjectInfo> > BigList = new ArrayList<ArrayList<SubjectInfo> >();
		BigList = activity.dbManager.searchDataBySameDay();
		String BR = ""; 
		SimpleDateFormat instp = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Groups are printed in the order returned. Inside a group each row is
			// id|name|usetime|yyyy-MM-dd| plus a dashed line, and each group closes with a line of
			// slashes. For example, two groups of one row each give dash, slash, dash, slash.
			for(ArrayList<SubjectInfo> searchList: BigList)
			{
				for(SubjectInfo m:searchList) {
					BR = BR + String.valueOf(m.getId()) + "|";
					BR = BR + m.getName() + "|";
					BR = BR + String.valueOf(m.getUsetime()) + "|";
					// Seconds are turned back into milliseconds with a long multiply before
					// formatting.
					java.util.Date now = new java.util.Date(m.getDate() * 1000L);
					BR = BR + instp.format(now) + "|";
					BR = BR + "\n------------------------------------------\n";
				}
				BR = BR + "\n//////////////////////////////////////////////////\n";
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
