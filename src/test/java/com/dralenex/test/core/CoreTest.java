/*
 * Checks the network layer and the database upgrade against the stub server: login parsing, the
 * server's error message, the network-error status, and rows that survive an upgrade.
 */
package com.dralenex.test.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.repository.StudentPassportLoginRepositoryImpl;
import com.dralenex.test.data.storage.database.MySQLiteOpenHelper;
import com.dralenex.test.data.storage.model.CommitTeachingResult;
import com.dralenex.test.data.storage.util.CommitTeachingResultDBUtil;
import com.dralenex.test.domain.callBack.DataCallBack.GetDataCallBack;
import com.dralenex.test.domain.model.PassportLogin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** 网络层的信封与错误分支，以及数据库升级时保留数据 */
public class CoreTest extends StandInTest {

    /** 同步调用仓库（BaseApi 在调用线程上请求），返回解析出的数据或 {错误码, 消息} */
    private Object login(String phone, String password) {
        // A one-element array lets the anonymous callback store its result in a variable the
        // method can return.
        Object[] result = new Object[1];
        new StudentPassportLoginRepositoryImpl().studentPassportLogin(phone, password, new GetDataCallBack<PassportLogin>() {
            public void onSuccess(List<PassportLogin> data) {
            }

            public void onSuccess(PassportLogin data) {
                result[0] = data;
            }

            public void onError(String errorStatus, String msg) {
                result[0] = new String[]{errorStatus, msg};
            }
        });
        // Still null if neither onSuccess nor onError was called before the repository returned.
        return result[0];
    }

    @Test
    public void loginIsParsedAndErrorsCarryTheServersMessageOrTheNetworkStatus() {
        // The correct seed credentials parse into a PassportLogin whose passport id is 10001.
        assertEquals("10001", ((PassportLogin) login(PHONE, PASSWORD)).getStudentPassportId());
        // A wrong password comes back through onError, and element 1 carries the server's message.
        assertEquals("用户名或密码错误", ((String[]) login(PHONE, "654321"))[1]);
        // Port 1 has nothing listening, so the request fails; startStandIn rewrites HOST before
        // the next test.
        ApiConstant.HOST = "http://127.0.0.1:1/rest/";
        // Element 0 carries the status 网络错误 when no server reply is received.
        assertEquals("网络错误", ((String[]) login(PHONE, PASSWORD))[0]);
    }

    @Test
    public void upgradeKeepsTheRowsADbUtilWrote() {
        // Writes a row through the DB util with textbook id tb1 and key c1, before any upgrade.
        CommitTeachingResultDBUtil.add(new CommitTeachingResult(null, null, "tb1", "c1"));
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "messageDetailMessage", null);
        // Calls the upgrade from schema 1 to 2 directly on the open writable database.
        helper.onUpgrade(helper.getWritableDb(), 1, 2);
        // Clears the DAO session cache so the following query reads the row back from the upgraded
        // tables instead of returning a cached object.
        SampleApplicationLike.getInstance().getDaoSession().clear();
        CommitTeachingResult kept = CommitTeachingResultDBUtil.queryInfo("c1");
        assertNotNull(kept);
        // The row must keep the textbook id it was written with, not just exist.
        assertEquals("tb1", kept.getTextbookId());
    }
}
