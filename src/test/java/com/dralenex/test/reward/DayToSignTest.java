/*
 * Checks that a home screen signs the student in: the first one of the day shows a day-1 toast,
 * and a second one the same day keeps the count at 1. It also checks that a claimable reward puts
 * a dot on the Me tab.
 */
package com.dralenex.test.reward;

import static com.dralenex.test.me.Screens.row;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.StandInTest;
import com.dralenex.test.data.storage.model.PassportLoginDB;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 每天打开首页即签到; 有没领的奖励时“我”标签上有红点 */
public class DayToSignTest extends StandInTest {

    @Test
    public void openingHomeSignsInOnceADay() throws Exception {
        // 昨天登录过的学生: 登录信息已在本地, 今天直接打开首页
        SampleApplicationLike.getInstance().getDaoSession().getPassportLoginDBDao()
                .insert(new PassportLoginDB("10001", PASSWORD, "李明", PHONE, "stu10001", "token"));
        Robolectric.buildActivity(DisplayActivity.class).setup();
        // The first home screen of the day shows the day-1 toast.
        waitFor(() -> "签到成功，已累计签到1天".equals(ShadowToast.getTextOfLatestToast()));

        // A second home screen the same day must show 1 in the first dashboard row and never a
        // toast for day 2.
        DisplayActivity again = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        waitFor(() -> row(again, R.id.rlv_display, 0) != null
                && row(again, R.id.rlv_display, 0).findViewById(R.id.tv_attendDays) != null
                && "1".equals(((TextView) row(again, R.id.rlv_display, 0).findViewById(R.id.tv_attendDays)).getText().toString()));
        assertFalse(ShadowToast.showedToast("签到成功，已累计签到2天"));
    }

    @Test
    public void theFirstHomeAfterALoginSignsIn() throws Exception {
        login(); // 登录本身不记签到, 登录后的首页签到
        // showedToast checks every toast shown so far, not just the latest.
        assertTrue(ShadowToast.showedToast("签到成功，已累计签到1天"));
    }

    @Test
    public void unclaimedRewardShowsRedDotOnMeTab() throws Exception {
        login();
        // Five answers today are set up before the home screen is built, so its first load finds a
        // claimable reward.
        server.answeredToday("10001", 5);
        DisplayActivity home = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        RadioButton me = (RadioButton) home.findViewById(R.id.rb_tab_me);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the dot goes; null
        // there means no dot.
        waitFor(() -> me.getCompoundDrawables()[2] != null);
    }
}
