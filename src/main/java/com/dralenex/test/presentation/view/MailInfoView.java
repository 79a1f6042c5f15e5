/*
 * Load-data callbacks plus delivery of one MailInfo.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.MailInfo;

public interface MailInfoView extends BaseLoadDataView {
    void loadDataSuccess(MailInfo mailInfo);
}
