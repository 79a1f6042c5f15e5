/*
 * View contract that receives the passport login result on success.
 */
package com.dralenex.test.presentation.view;

import com.dralenex.test.domain.model.PassportLogin;

public interface StudentPassportLoginView extends BaseLoadDataView {
    void loadDataSuccess(PassportLogin passportLogin);
}
