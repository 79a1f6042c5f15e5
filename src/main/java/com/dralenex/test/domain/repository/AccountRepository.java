package com.dralenex.test.domain.repository;

import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.UserAccount;

/**
 * 账户相关接口类
 */
public interface AccountRepository extends BaseRepository {

    /**
     * 登录
     * @param id
     * @param userIcon
     * @param callBack
     */
    void login(String id, String userIcon, GetDataCallBack callBack);

    /**
     * 直接注册账户
     * @param userAccount
     */
    void registerAccount(UserAccount userAccount);
}
