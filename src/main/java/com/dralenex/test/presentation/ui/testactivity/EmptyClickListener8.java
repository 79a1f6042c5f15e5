/*
 * Click handler that only reports a click's start and end to NBSEventTraceEngine, with no other
 * effect on the activity or its database.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EmptyClickListener8 implements View.OnClickListener {
	EmptyClickListener8(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
