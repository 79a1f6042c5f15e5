/*
 * View contract for textbook details, with separate callbacks for a successful load and for acting
 * on a detail.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.TeachingDetail;

/**
 * 教材详情
 */
public interface TeachingDetailView extends BaseLoadDataView {
    void loadTeachingDetailDataSuccess(TeachingDetail teachingDetail);

    void onTeachingDetail(TeachingDetail teachingDetail);
}
