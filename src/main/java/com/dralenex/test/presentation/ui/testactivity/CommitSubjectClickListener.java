/*
 * Click handler that builds a CommitSubjectInfoThread around the activity.
 */
package com.dralenex.test.presentation.ui.testactivity;

import android.view.View;

import com.dralenex.test.presentation.util.CommitSubjectInfoThread;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommitSubjectClickListener implements View.OnClickListener {
	CommitSubjectClickListener(MainActivity1 activity) {
		this.activity = activity;
	}

	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);


        // The new object is neither kept nor started here, so any effect it has comes from its
        // constructor.
        new CommitSubjectInfoThread(this.activity);

		NBSEventTraceEngine.onClickEventExit();
	}

	private final MainActivity1 activity;
}
