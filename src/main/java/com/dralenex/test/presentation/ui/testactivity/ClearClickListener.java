/*
 * Click handler that asks the activity's dbManager to clear its data, between NBSEventTraceEngine
 * enter and exit calls that trace the click.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ClearClickListener implements View.OnClickListener {
	ClearClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.dbManager.clearData();
		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
