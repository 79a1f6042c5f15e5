/*
 * Fragment base that adds nothing to BaseLoadDataFragment beyond an onSaveInstanceState override
 * that delegates straight to the superclass.
 */
package com.dralenex.test.presentation.ui;

import android.os.Bundle;

import com.dralenex.test.presentation.view.BaseLoadDataView;

public abstract class BaseLoadDataFragmentSaveStatus extends BaseLoadDataFragment implements BaseLoadDataView {
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
