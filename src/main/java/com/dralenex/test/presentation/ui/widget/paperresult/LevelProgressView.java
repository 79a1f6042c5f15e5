/*
 * Animates a level progress bar from a "before" level snapshot to an "after" one, stepping through
 * each level crossed and calling back when the run is over. setData turns the two levels into an
 * ordered list of segments, each a level number with start and end percentages, and starts the
 * first one. startProgress shows the level label and animates one segment, and animationEnd
 * advances the shared index to start the next segment or, after the last, fires the pop-window
 * callback. The segment list and index are shared state, so setData rebuilds both before the chain
 * begins.
 */
package com.dralenex.test.presentation.ui.widget.paperresult;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Level;
import com.dralenex.test.domain.model.UpLevel;
import com.dralenex.test.presentation.ui.callBack.ShowPopCallBack;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 等级进度条控件
 */
public class LevelProgressView extends RelativeLayout{

    private Context context;
    LayoutInflater layoutInflater;
    /**
     * Segments to animate in order, cleared and rebuilt on each setData call.
     */
    List<UpLevel> levels = new ArrayList<>();
    /**
     * Index into levels of the segment now animating; only animationEnd advances it.
     */
    int currentUpLevelIndex;
    ShowPopCallBack showPopCallBack;

    public LevelProgressView(Context context) {
        this(context,null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    ProgressBar progressBar;
    TextView tvLevel;
    boolean showPop;//是否显示popwindow
    String msg;
    public void setData(Level beforLevel,Level afterLevel,String msg){
        String levelBefore = beforLevel.getLevel();
        String levelAfter = afterLevel.getLevel();
        // The view is hidden when there is no starting level or its next-level experience is 0,
        // which also keeps the percentage divisions below from dividing by zero.
        if(StringUtils.isEmpty(levelBefore)||Integer.parseInt(beforLevel.getNextLevelExp())==0){
            setVisibility(GONE);
            return;
        }

        int levelBefInt = Integer.parseInt(levelBefore);
        int levelAfterInt = Integer.parseInt(levelAfter);

        levels.clear();
        // Level gained: one segment per level from before to after. For example, before LV3 at
        // 50/200 and after LV5 at 30/120 give countBefAndAfter 1 and the segments LV3 25→100, LV4
        // 0→100 and LV5 0→25.
        if(levelAfterInt>levelBefInt){
            showPop =true;
            int countBefAndAfter = levelAfterInt-levelBefInt-1;
            ///元素1
            UpLevel upLevel = new UpLevel();
            upLevel.setLevelNum(levelBefore);
            // Starting percentage by integer division, e.g. exp 50 of 200 gives 50*100/200 = 25.
            int start = Integer.parseInt(beforLevel.getExp())*100/Integer.parseInt(beforLevel.getNextLevelExp());
            upLevel.setStartPos(start);
            upLevel.setEndPos(100);
            levels.add(upLevel);

            //中间进集合元素
            for (int i = 0; i < countBefAndAfter; i++) {
                UpLevel upLevelMiddle = new UpLevel();
                upLevelMiddle.setLevelNum(String.valueOf((levelBefInt+i+1)));
                upLevelMiddle.setStartPos(0);
                upLevelMiddle.setEndPos(100);
                levels.add(upLevelMiddle);
            }

            //最后一个元素
            UpLevel upLevelEnd = new UpLevel();
            upLevelEnd.setLevelNum(levelAfter);
            int afterNextExp = Integer.parseInt(afterLevel.getNextLevelExp());
            // A next-level experience of 0 for the new level is drawn as a full bar instead of
            // being divided by.
            int end = afterNextExp==0?100:Integer.parseInt(afterLevel.getExp())*100/afterNextExp;
            upLevelEnd.setStartPos(0);
            upLevelEnd.setEndPos(end);
            levels.add(upLevelEnd);
        }else if(levelAfterInt==levelBefInt){
            UpLevel upLevelEnd = new UpLevel();
            upLevelEnd.setLevelNum(levelBefore);
            int start = Integer.parseInt(beforLevel.getExp())*100/Integer.parseInt(beforLevel.getNextLevelExp());
            int end = Integer.parseInt(afterLevel.getExp())*100/Integer.parseInt(afterLevel.getNextLevelExp());
            upLevelEnd.setStartPos(start);
            upLevelEnd.setEndPos(end);
            levels.add(upLevelEnd);
        }

        for (UpLevel uplevel:levels) {
            Log.v("level","uplevel"+uplevel.getLevelNum()+": "+uplevel.getStartPos()+":"+uplevel.getEndPos());
        }

        this.msg = msg;
        UpLevel upLevel = null;
        if(levels.size()>0){
            upLevel = levels.get(0);
        }
        progressBar.setMax(100);
        if(upLevel!=null){
            // Reset before starting so animationEnd walks the freshly built list from its first
            // entry.
            currentUpLevelIndex=0;
            startProgress(upLevel);
        }
    }

    /**
     * Shows one segment: it sets the label and jumps the bar to the start percentage. It then
     * either animates to the end over one second or, when there is nothing to animate, moves
     * straight on through animationEnd.
     */
    public void startProgress(final UpLevel upLevel){
        progressBar.setMax(100);
        int start = upLevel.getStartPos();
        int end = upLevel.getEndPos();
        final int endPos = end;
        long time=1000;

        setLevelTxt(upLevel.getLevelNum());

        progressBar.setProgress(start);
        // An end of 0 forces the bar back to 0 on a later frame, after the synchronous
        // setProgress(start) above.
        if(end==0){
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(0);
                }
            });

        }
        // start >= end means there is no forward motion (e.g. 100→100), so the chain continues at
        // once, recursing through animationEnd.
        if(start>=end){
            animationEnd();
        }else{
            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator.setDuration(time);
            objectAnimator.setIntValues(start,end);
            objectAnimator.setPropertyName("progress");
            objectAnimator.setTarget(progressBar);
            objectAnimator.start();
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A segment counts as done when the animated value reaches its end percentage,
                    // and that starts the next segment.
                    if((Integer)(animation.getAnimatedValue())==endPos){
                        animationEnd();
                    }
                    Log.v("onAnimationUpdate",animation.getAnimatedValue()+"");
                }
            });
        }
    }

    private void setLevelTxt(String levelTxt) {
        String content = "LV."+levelTxt;

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_14));
        // Enlarges only the level number, the text after the three-character "LV." prefix; for
        // "LV.12" the span covers indices 3 to 5.
        builder.setSpan(absoluteSizeSpan, 3, String.valueOf(levelTxt).length()+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLevel.setText(builder);
    }

    /**
     * Moves to the next segment; once past the last one, asks the callback, if one is set, to show
     * its pop window.
     */
    protected void animationEnd() {
        currentUpLevelIndex++;
        if(currentUpLevelIndex<levels.size()) {
            startProgress(levels.get(currentUpLevelIndex));
        }else{
            if(showPopCallBack!=null){
                showPopCallBack.showPopWindow();
            }
        }
    }

    public ShowPopCallBack getShowPopCallBack() {
        return showPopCallBack;
    }

    public void setShowPopCallBack(ShowPopCallBack showPopCallBack) {
        this.showPopCallBack = showPopCallBack;
    }

    private void initView() {

        layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot true, so the layout's children sit directly in this
        // RelativeLayout and the findViewById lookups below find them.
        layoutInflater.inflate(R.layout.view_level_progress,this,true);
        progressBar = (ProgressBar)findViewById(R.id.progress);
        tvLevel = (TextView) findViewById(R.id.tv_switcher);

    }
}
