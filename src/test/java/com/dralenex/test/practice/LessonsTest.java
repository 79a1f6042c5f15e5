/*
 * Drives the student's path from the home dashboard into one class's lesson list, then into one
 * lesson's three level grids, and checks what a level tap produces. openLessons logs in and
 * scrolls the dashboard until the class card list is bound. It taps the class card and builds
 * StudentLessonActivity from the recorded intent, because Robolectric records a started activity
 * instead of launching it. Each test then taps a lesson and a level. It either reads the toast,
 * checks the extras of the next intent, or builds the next activity from that intent and reads its
 * result views.
 */
package com.dralenex.test.practice;

import static com.dralenex.test.home.Screen.click;
import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.dralenex.test.R;
import com.dralenex.test.StandInTest;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.activities.StudentLessonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 首页的班级 -> 班级的课程列表 -> 一课的关卡(预习、练习、巩固) -> 打开一关做题; 做过的关卡打开成绩。 */
public class LessonsTest extends StandInTest {

    /** 首页点班级卡片, 按它发出的 intent 打开课程列表 */
    private StudentLessonActivity openLessons() throws Exception {
        DisplayActivity home = login();
        RecyclerView dashboard = (RecyclerView) home.findViewById(R.id.rlv_display);
        // 班级卡片在推送练习下面: 滑到最后一项
        waitFor(() -> {
            // The scroll is repeated inside the condition because the class list only exists once
            // the last adapter position has been bound. getItemCount() - 1 is the final row; an
            // empty adapter would give -1.
            dashboard.scrollToPosition(dashboard.getAdapter().getItemCount() - 1);
            return home.findViewById(R.id.rlv_pushclass) != null
                    && find(home.findViewById(R.id.rlv_pushclass), "七年级数学提高班") != null;
        });
        click(find(home.findViewById(R.id.rlv_pushclass), "七年级数学提高班"));
        // getNextStartedActivity hands back the intent the tap recorded. The class-name check
        // fails early if the card opened some other screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StudentLessonActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned list has already begun loading
        // the class's lessons.
        return Robolectric.buildActivity(StudentLessonActivity.class, intent).setup().get();
    }

    @Test
    public void aClassShowsItsLessonsWithStarsAndTheUnopenedOne() throws Exception {
        StudentLessonActivity lessons = openLessons();
        // Both lessons must be present before the title and the lock label are checked, so the
        // check runs against a loaded list.
        waitFor(() -> find(lessons, "第1课") != null && find(lessons, "第2课") != null);
        assertNotNull(find(lessons, "七年级数学提高班")); // 标题
        assertNotNull(find(lessons, "未开启"));          // 第2课还没开课
    }

    @Test
    public void aLessonShowsItsLevelsAndALevelOpensThePaper() throws Exception {
        StudentLessonActivity lessons = openLessons();
        waitFor(() -> find(lessons, "第1课") != null);
        click(find(lessons, "第1课"));
        waitFor(() -> find(lessons, "课前预习") != null && find(lessons, "课后巩固") != null
                && lessons.findViewById(R.id.gv_prepare) != null && find(lessons.findViewById(R.id.gv_prepare), "第一关") != null);

        // 课堂练习的第二关还锁着
        click(find(lessons.findViewById(R.id.gv_practice), "第二关"));
        // A locked level answers with a toast instead of starting the paper.
        assertEquals("上一关还没有通过哦~", ShadowToast.getTextOfLatestToast());

        click(find(lessons.findViewById(R.id.gv_prepare), "第一关"));
        Intent intent = shadowOf(lessons).getNextStartedActivity();
        assertEquals(ActivityHomeWork.class.getName(), intent.getComponent().getClassName());
        // The paper is named by its practice id, together with the class and registration ids
        // passed down from the lesson list.
        assertEquals("p1_yg1001", intent.getStringExtra("studentLessonPracticeId"));
        assertEquals("c1", intent.getStringExtra("classId"));
        assertEquals("r1", intent.getStringExtra("registId"));
    }

    @Test
    public void aLessonWithoutSomeTypesShowsAllThreeWithTheLevelsItHas() throws Exception {
        login();
        // The intent is built directly for a second class and student, so the dashboard is
        // skipped.
        Intent intent = new Intent().putExtra("registId", "r5").putExtra("name", "七年级英语班")
                .putExtra("clazzId", "c2").putExtra("studentId", "qm2002"); // 英语第1课只有课堂练习
        StudentLessonActivity lessons = Robolectric.buildActivity(StudentLessonActivity.class, intent).setup().get();
        waitFor(() -> find(lessons, "第1课") != null);
        click(find(lessons, "第1课"));
        waitFor(() -> lessons.findViewById(R.id.gv_practice) != null && find(lessons.findViewById(R.id.gv_practice), "第一关") != null);
        // Even with only the practice type present, all three type headers still show. The absent
        // prepare type gets an empty grid, hence the count of 0.
        assertEquals("课前预习", text(lessons, R.id.tv_typeName1));
        assertEquals("课后巩固", text(lessons, R.id.tv_typeName3));
        assertEquals(0, ((GridView) lessons.findViewById(R.id.gv_prepare)).getAdapter().getCount());
    }

    @Test
    public void aLevelFinishedInTheSeedOpensItsResult() throws Exception {
        server.bindAccount("yg1001", "");
        // The bindings are changed before the lesson list opens, so the grid reflects a practice
        // level already done. 3 right out of 5 gives 3/5 × 100 = 60, the score checked below.
        server.bindAccount("yg1003", "10001"); // 学生在阳光教育的账号是张伟的: 课堂练习第一关做过(5题对3题)
        StudentLessonActivity lessons = openLessons();
        waitFor(() -> find(lessons, "第1课") != null);
        click(find(lessons, "第1课"));
        waitFor(() -> lessons.findViewById(R.id.gv_practice) != null && find(lessons.findViewById(R.id.gv_practice), "第一关") != null);
        click(find(lessons.findViewById(R.id.gv_practice), "第一关"));
        Intent intent = shadowOf(lessons).getNextStartedActivity();
        // status 1 marks a finished level. Because 0 is the default, a missing extra fails as
        // well.
        assertEquals(1, intent.getIntExtra("status", 0));

        ActivityHomeWork result = Robolectric.buildActivity(ActivityHomeWork.class, intent).setup().get();
        // Score and rank come from separate views and are awaited together before the experience
        // and icons are read.
        waitFor(() -> "60分".equals(text(result, R.id.tv_score)) && "第2名".equals(text(result, R.id.tv_rank_num)));
        assertEquals("+6", text(result, R.id.tv_exp));
        // The mixed result shows as icon 0 right and icon 2 wrong.
        assertEquals(R.mipmap.right, PracticeTest.resultIcon(result, 0));
        assertEquals(R.mipmap.wrong, PracticeTest.resultIcon(result, 2));
    }
}
