/*
 * Load-data callbacks plus delivery of a loaded RemedialClass list.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.RemedialClass;

import java.util.List;

public interface MerchantClassView extends BaseLoadDataView {
    void loadDataSuccess(List<RemedialClass> remedialClasses);
}
