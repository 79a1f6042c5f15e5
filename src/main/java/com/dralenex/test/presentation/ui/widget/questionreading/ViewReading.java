/*
 * Base class for reading-question widgets. Both constructors inflate the subclass layout given by
 * getLayoutRes, look up the scroll view, stem text and drag layout, register the drag callback and
 * then call the initViewD hook. setData stores the question and calls initData, which subclasses
 * extend after calling super. When the drag layout moves, the scroll view's bottom follows the
 * dragged view's top, and scrollUpdate lets subclasses react.
 */
package com.dralenex.test.presentation.ui.widget.questionreading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.Paper;
import com.dralenex.test.presentation.ui.widget.common.DragLayout;
import com.dralenex.test.utils.StringUtils;

public abstract class ViewReading extends FrameLayout {
    Context mContext;
    LayoutInflater mLayoutInflater;
    ScrollView mScrollView;
    TextView mTvQuestionStem;
    DragLayout mDragLayout;

    Paper.QuestionGroupsBean.QuestionsBean mQuestionsBean;

    public ViewReading(Context context) {
        super(context);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initView();
    }

    public ViewReading(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        initView();
    }


    public abstract int getLayoutRes();

    public abstract void initViewD();

    public void setData(Paper.QuestionGroupsBean.QuestionsBean questionsBean) {
        mQuestionsBean = questionsBean;
        initData();
    }

    private void initView() {
        // getLayoutRes is called while the object is still being constructed, so a subclass must
        // return a constant that does not depend on its own fields. The layout must contain all
        // three ids looked up below.
        mLayoutInflater.inflate(getLayoutRes(), this, true);
        mScrollView = (ScrollView) findViewById(R.id.scrollview_view_reading);
        mTvQuestionStem = (TextView) findViewById(R.id.tv_question_stem);
        mDragLayout = (DragLayout) findViewById(R.id.drawLayout);
        mDragLayout.stCallBack(new DragLayout.UpdateCallBack() {//拖拽试图移动的时候 通知viewpage位不同
            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // The scroll view's bottom edge follows the dragged view's top. For example, a top
                // of 600 makes the stem area span 0 to 600, ending where the dragged panel begins.
                mScrollView.layout(0, 0, mScrollView.getRight(), top);
                ViewReading.this.scrollUpdate(0, top, dx, dy);
            }
        });
        // Runs last, after the shared views are found, but still inside the constructor, so
        // subclass field initializers have not run yet.
        initViewD();
    }

    protected void initData() {
        // A null bean or an empty stem clears the text, so a previous question's stem never stays
        // on screen.
        if (mQuestionsBean != null && !StringUtils.isEmpty(mQuestionsBean.getQuestionSem())) {
            mTvQuestionStem.setText(mQuestionsBean.getQuestionSem());

        } else {
            mTvQuestionStem.setText("");
        }
    }

    /**
     * No-op by default; it is called on every drag position change with the dragged view's new top
     * and the deltas.
     */
    public void scrollUpdate(int l, int top, int dX, int dY) {

    }

}
