/*
 * Plays downloaded textbook chapters on ActivityTeachingDetail and checks what reaches the server
 * and the local database. playChapterOne and playChapterTwo click a chapter in the catalogue, then
 * answer each question through answerChoice or fillIn. Those find the question by its stem on the
 * current ViewPager page, answer it, click commit and then the next button. Results are sent at
 * the end of a chapter, and when the host is unreachable they are kept in the CommitTeachingResult
 * table until a later successful submit. The last test drives a material page's audio and video
 * views through Robolectric's media player shadow.
 */
package com.dralenex.test.textbook;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralenex.greendao.gen.QuestionDBDao;
import com.dralenex.test.R;
import com.dralenex.test.data.network.ApiConstant;
import com.dralenex.test.data.storage.util.DownloadTextbookDBUtil;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.interactiveteaching.activity.VideoActivity;
import com.dralenex.test.presentation.ui.interactiveteaching.adapter.InteractQuestionAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.fragment.InteractQuestionFragment;
import com.dralenex.test.presentation.ui.interactiveteaching.util.Player;
import com.dralenex.test.presentation.ui.widget.AudioView;
import com.dralenex.test.presentation.ui.widget.VideoView;
import com.dralenex.test.presentation.ui.widget.questionchoice.OptionView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static com.dralenex.test.home.Screen.find;
import static com.dralenex.test.home.Screen.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 在下载好的教辅里做一章, 看结果, 结果提交到替身; 提交失败时存下, 之后由重发线程补交; 交过的章连同材料算进替身数的进度。 */
public class TextbookPlayTest extends TextbookTest {

    @Test
    public void answeringAChapterShowsTheResultAndSubmitsIt() throws Exception {
        server.bought(PASSPORT, "tb1");
        ActivityTeachingDetail detail = openDetail("tb1", 2);
        waitForCatalogue(detail, "第二章 整式的加减", "0/2");

        playChapterTwo(detail);

        // tb1c2 has two questions, so two recorded answers means the whole chapter was submitted.
        waitFor(() -> server.textbookAnswers(PASSPORT, "tb1c2") == 2);
        assertNotNull(find(detail, "完成学习"));
        // 两题都答对: 本地记下对错
        assertEquals(2, db().getQuestionDBDao().queryBuilder().where(QuestionDBDao.Properties.ChapterId.eq("tb1c2"),
                QuestionDBDao.Properties.Correct.eq(1)).count());
        // The experience label starts with "+" once the gained experience from the server's reply
        // is shown.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_exp)).getText().toString().startsWith("+"));
        // An empty pending table shows that nothing was queued for retry after the successful
        // submit.
        assertEquals(0, db().getCommitTeachingResultDao().count());
    }

    @Test
    public void aChapterThatCrossesALevelShowsTheLevelUpPopup() throws Exception {
        server.bought(PASSPORT, "tb1");
        // Two correct answers add 2 points, taking 299 to 301, which is expected to reach level 3.
        server.exp(PASSPORT, 299); // 两题答对得 2 经验, 升到 3 级
        ActivityTeachingDetail detail = openDetail("tb1", 2);
        waitForCatalogue(detail, "第二章 整式的加减", "0/2");
        playChapterTwo(detail);
        waitFor(() -> detail.findViewById(R.id.layout_up_level).isShown());
        waitForLevelUpPopup("LV.3");
    }

    @Test
    public void aFailedSubmitIsKeptAndSentByTheRetry() throws Exception {
        server.bought(PASSPORT, "tb1");
        ActivityTeachingDetail detail = openDetail("tb1", 2);
        waitForCatalogue(detail, "第二章 整式的加减", "0/2");

        // Saved so the real host can be put back before the second chapter.
        String host = ApiConstant.HOST_URL;
        ApiConstant.HOST_URL = "http://127.0.0.1:1/"; // 断网
        playChapterTwo(detail);
        // The failed submit leaves one stored result instead of reaching the server.
        waitFor(() -> db().getCommitTeachingResultDao().count() == 1);
        assertEquals(0, server.textbookAnswers(PASSPORT, "tb1c2"));

        ApiConstant.HOST_URL = host; // 网络恢复后做下一章: 提交成功后补交存下的那章
        detail.findViewById(R.id.tv_gofirst).performClick();
        waitForCatalogue(detail, "第一章 有理数", "0/4");
        playChapterOne(detail);

        // Chapter one sends three answers, two choices and one fill-in; the reading material is
        // not among them.
        waitFor(() -> server.textbookAnswers(PASSPORT, "tb1c1") == 3);
        // The stored chapter two is sent after chapter one's submit succeeds, which leaves both
        // chapters on the server and the pending table empty.
        waitFor(() -> server.textbookAnswers(PASSPORT, "tb1c2") == 2 && db().getCommitTeachingResultDao().count() == 0);
    }

    @Test
    public void aSubmittedChaptersMaterialCountsAsDoneInTheServersCount() throws Exception {
        server.bought(PASSPORT, "tb1");
        ActivityTeachingDetail detail = openDetail("tb1", 2);
        waitForCatalogue(detail, "第一章 有理数", "0/4");
        playChapterOne(detail);
        waitFor(() -> server.textbookAnswers(PASSPORT, "tb1c1") == 3);

        // With no local chapters the list cannot count progress itself, so the 4/6 it shows must
        // come from the server.
        db().getChapterDBDao().deleteAll(); // 本机没有这本的章节(如重装后): 我的教辅显示替身数的进度
        DisplayActivity home = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.rg_display_tabs)).check(R.id.rb_tab_teaching);
        waitFor(() -> home.findViewById(R.id.tv_mygather) != null);
        home.findViewById(R.id.tv_mygather).performClick();
        waitFor(() -> find(home, "完成  4/6") != null); // 第一章: 阅读材料和三道题
    }

    @Test
    public void aMaterialsAudioPlaysAndItsVideoOpensTheVideoScreen() throws Exception {
        server.bought(PASSPORT, "tb2");
        ActivityTeachingDetail detail = openDetail("tb2", 2);
        waitForCatalogue(detail, "Unit 1 Greetings", "0/4");
        // 包里材料的音视频解压在教辅目录下; Robolectric 没有解码器, 给这两个文件登记时长
        String dir = DownloadTextbookDBUtil.queryDownloadTextbook("tb2").getDownloadPathDir();
        String audio = dir + "/hello.mp3";
        String video = dir + "/hello.mp4";
        assertTrue(new File(audio).isFile() && new File(video).isFile());
        // Each file gets a 60000 ms duration, which the audio view shows as 01:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));

        clickItem(find(detail, "Unit 1 Greetings"));
        waitFor(() -> first(page(detail), AudioView.class) != null && first(page(detail), VideoView.class) != null);
        AudioView audioView = first(page(detail), AudioView.class);
        assertEquals(audio, audioView.getPath());
        // Reads the private player field to reach the MediaPlayer whose shadow state the clicks
        // change.
        ShadowMediaPlayer player = shadowOf(((Player) ReflectionHelpers.getField(audioView, "player")).mediaPlayer);
        View play = audioView.findViewById(R.id.tv_play);
        play.performClick();
        // Seeing 01:00 confirms that the 60000 ms registered above reached the view.
        waitFor(() -> "01:00".equals(((TextView) audioView.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The play button's background is the pause icon while playing and goes back to the play
        // icon when paused.
        assertEquals(R.mipmap.i_video_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertEquals(R.mipmap.i_audio_player, shadowOf(play.getBackground()).getCreatedFromResId());

        // Clicking the video view starts VideoActivity with the file path instead of playing in
        // the page.
        first(page(detail), VideoView.class).findViewById(R.id.img_player).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        VideoActivity videoActivity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals(video, shadowOf((android.widget.VideoView) videoActivity.findViewById(R.id.video_view)).getVideoPath());

        // 离开这一章(本章页头的返回, “休息了”): 材料页的播放器停下
        List<Fragment> fragments = detail.getSupportFragmentManager().getFragments();
        // The last fragment added is the chapter page, and its header back button opens the
        // confirm popup.
        fragments.get(fragments.size() - 1).getView().findViewById(R.id.imgBtn_back).performClick();
        popup().getContentView().findViewById(R.id.tvCancel).performClick();
        waitFor(() -> player.getState() == ShadowMediaPlayer.State.STOPPED);
    }

    /** 第二章: 一道选择题、一道填空题, 做完进入结果页。 */
    private void playChapterTwo(ActivityTeachingDetail detail) throws Exception {
        clickItem(find(detail, "第二章 整式的加减"));
        answerChoice(detail, "单项式-3x²y的系数", "-3");
        fillIn(detail, "2a+3a=", "5a");
    }

    /** 第一章: 一页阅读材料, 两道选择题、一道填空题, 做完进入结果页。 */
    private void playChapterOne(ActivityTeachingDetail detail) throws Exception {
        clickItem(find(detail, "第一章 有理数"));
        waitFor(() -> find(page(detail), "阅读材料") != null);
        next(detail);
        answerChoice(detail, "下列各数中", "-2");
        answerChoice(detail, "-5的相反数", "5");
        fillIn(detail, "|-7|=", "7");
    }

    /** 正在显示的那道题 */
    private static View page(ActivityTeachingDetail detail) {
        ViewPager pager = (ViewPager) detail.findViewById(R.id.layout_paper_detail);
        // With no pager or current fragment yet, a new detached View is returned so that find and
        // first give null and the surrounding wait keeps polling.
        InteractQuestionFragment current = pager == null ? null : ((InteractQuestionAdapter) pager.getAdapter()).getmCurrentFragment();
        return current == null || current.getView() == null ? new View(detail) : current.getView();
    }

    private void answerChoice(ActivityTeachingDetail detail, String stem, String option) throws Exception {
        waitFor(() -> find(page(detail), stem) != null);
        // Exact matching is needed because the stem 单项式-3x²y的系数 also contains -3, and a looser
        // search could hit the stem instead of the option.
        View view = findExact(page(detail), option);
        // The matched text sits inside the option, so the loop climbs parents until it reaches the
        // clickable OptionView.
        while (!(view instanceof OptionView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        commitAndNext(detail);
    }

    private void fillIn(ActivityTeachingDetail detail, String stem, String answer) throws Exception {
        waitFor(() -> find(page(detail), stem) != null && first(page(detail), EditText.class) != null);
        first(page(detail), EditText.class).setText(answer);
        commitAndNext(detail);
    }

    private void commitAndNext(ActivityTeachingDetail detail) throws Exception {
        detail.findViewById(R.id.tv_commit).performClick();
        next(detail);
    }

    /** “下一题”/“继续”/“完成学习” */
    private void next(ActivityTeachingDetail detail) throws Exception {
        // The button shows only after the commit has been handled, so waiting keeps commit and
        // next in order.
        waitFor(() -> detail.findViewById(R.id.tv_last_question).isShown());
        detail.findViewById(R.id.tv_last_question).performClick();
    }

    private static View findExact(View view, String text) {
        // Only shown views count, so text on hidden pages is skipped; the search is depth-first
        // and returns the first match in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findExact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
