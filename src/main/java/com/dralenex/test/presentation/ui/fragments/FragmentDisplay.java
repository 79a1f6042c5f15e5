/*
 * Builds a student's home page of course content for the currently selected bound merchant. Each
 * onResume asks the binding presenter for the student's merchants. loadSuccess then either
 * switches the header to an add-course state, or settles the current merchant in UserInfoUtil,
 * sends a broadcast and calls loadData. loadData clears the shared mObjectList and starts three
 * presenters; each success callback appends its part, re-sorts with sortList and hands the list to
 * DisplayAdapter, so the page fills in as results arrive. The right header button opens a popup
 * for switching to another bound merchant, or opens the bind page, and the public goto and start
 * methods build intents for detail screens.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.data.storage.model.StudentInMerchant;
import com.dralenex.test.domain.model.FavoriteAndAttendAndExperience;
import com.dralenex.test.domain.model.RemedialClass;
import com.dralenex.test.domain.model.UndoLatelyPractice;
import com.dralenex.test.presentation.presenters.ClassPresenter;
import com.dralenex.test.presentation.presenters.FavoriteAndAttendAndExperiencePresenter;
import com.dralenex.test.presentation.presenters.UndoLatelyPracticePresenter;
import com.dralenex.test.presentation.presenters.base.StudentBindMerchantPresenter1;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityBindMerchant;
import com.dralenex.test.presentation.ui.activities.ActivityErrorCollect;
import com.dralenex.test.presentation.ui.activities.ActivityHomeWork;
import com.dralenex.test.presentation.ui.activities.StudentLessonActivity;
import com.dralenex.test.presentation.ui.adapter.DisplayAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.ui.widget.popwindow.SelectBindMerchantPopwindow;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.ClassView;
import com.dralenex.test.presentation.view.DisplayPushPracticeView;
import com.dralenex.test.presentation.view.FavourAndAttendAndExperienceView;
import com.dralenex.test.presentation.view.StudentBindMerchantView;
import com.dralenex.test.presentation.view.UndoLatelyPracticeView;
import com.dralenex.test.utils.DisplayUtil;
import com.dralenex.test.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class FragmentDisplay extends BaseLoadDataFragment implements FavourAndAttendAndExperienceView, UndoLatelyPracticeView, ClassView, DisplayPushPracticeView, StudentBindMerchantView {
    /**
     * Receives this fragment in its constructor and is handed mObjectList again after every
     * partial result.
     */
    private DisplayAdapter mDisplayAdapter;
    private RecyclerView rlv_display;
    /**
     * Rows of mixed types shown in one list: one FavoriteAndAttendAndExperience summary,
     * individual UndoLatelyPractice items, and each List<RemedialClass> kept whole as a single
     * element; sortList fixes their relative order.
     */
    private LinkedList<Object> mObjectList;
    private FavoriteAndAttendAndExperiencePresenter mFavoriteAndAttendAndExperiencePresenter;
    private UndoLatelyPracticePresenter mUndoLatelyPracticePresenter;
    private ClassPresenter mClassPresenter;
    private RelativeLayout rl_header_bar;
    private TextView tv_title;
    //工具栏高度
    public static int TITLEHEIGHT;
    private View headerViewRight;
    private TextView tvMerchant;
    private ImageView imgMerchange;
    /**
     * Layout shown in place of content while the student has no bound merchant; toggled in
     * setTvMerchantStatus and loadSuccess.
     */
    private View viewNoBindMerchant;
    // 绑定机构
    private StudentBindMerchantPresenter1 studentBindMerchantPresenter;

    /***
     * 获取实例
     *
     * @return
     */
    public static FragmentDisplay newInstance() {
        FragmentDisplay fragmentDisplay = new FragmentDisplay();
        return fragmentDisplay;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance rather than with the view, and emptied at the start of
        // each loadData.
        mObjectList = new LinkedList<>();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("智学课堂");
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        rl_header_bar = (RelativeLayout) view.findViewById(R.id.rl_header_bar);
        //布局完成后记录标题栏高度
        ViewTreeObserver vto = rl_header_bar.getViewTreeObserver();
        // Waits for a layout pass because getHeight returns 0 before the bar has been laid out.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = rl_header_bar.getHeight();
                int width = rl_header_bar.getWidth();
                // Static, so the last recorded height is shared by all instances and can be read
                // without a reference to this fragment; it stays 0 until a layout has happened.
                TITLEHEIGHT = height;
                Log.e("布局信息aa", "" + TITLEHEIGHT);
                // Unregisters after the first call so the height is recorded once, instead of on
                // every later layout pass.
                rl_header_bar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        rlv_display = (RecyclerView) view.findViewById(R.id.rlv_display);
        viewNoBindMerchant=view.findViewById(R.id.layout_not_bind_merchant);
        rlv_display.setAdapter(null);
        mFavoriteAndAttendAndExperiencePresenter = new FavoriteAndAttendAndExperiencePresenter(this);
        mUndoLatelyPracticePresenter = new UndoLatelyPracticePresenter(this);
        mClassPresenter = new ClassPresenter(this);
        studentBindMerchantPresenter=new StudentBindMerchantPresenter1(this);
        mDisplayAdapter = new DisplayAdapter(getContext(), this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        DisplayUtil.dip2px(getContext(), 10);
        rlv_display.setLayoutManager(layoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_decoration_display);
        // Spacing comes from the item_decoration_display dimension, already converted to pixels.
        rlv_display.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        rlv_display.setAdapter(mDisplayAdapter);
        tvMerchant=(TextView) view.findViewById(R.id.tv_merchant);
        imgMerchange=(ImageView) view.findViewById(R.id.img_merchant);
        headerViewRight=view.findViewById(R.id.tv_headview_right);
        headerViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by the label text: setTvMerchantStatus(true) writes exactly
                // this add-course label, and any other text means a merchant is selected.
                if(!tvMerchant.getText().toString().equals("添加课程")) {
                    // A new list is filled so that removing the current merchant below leaves the
                    // presenter's own list untouched.
                    ArrayList<StudentInMerchant> merchants = new ArrayList();
                    merchants.addAll(studentBindMerchantPresenter.getDataList());
                    // Finds the merchant whose id equals the stored org id, skipping null ids.
                    // Example: bound [A, B, C] with B current gives index 1, so the popup offers A
                    // and C; with no match the index stays -1 and all are offered.
                    int index = -1;
                    for (int i = 0; i < merchants.size(); i++) {
                        String merchantId = merchants.get(i).getMerchantId();
                        if (merchantId != null && merchantId.equals(UserInfoUtil.instance().getOrgId())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        merchants.remove(index);
                    }
                    SelectBindMerchantPopwindow pop=new SelectBindMerchantPopwindow(getActivity(), new SelectBindMerchantPopwindow.UpdateUI() {
                        @Override
                        public void updateData() {
                            // Re-runs the three content loads after the popup switches merchant.
                            loadData();
                        }

                        @Override
                        public void updateHeaderView() {
                            imgMerchange.setImageResource(R.mipmap.arrow_down);
                            tvMerchant.setText(UserInfoUtil.instance().getMerchantName());
                        }

                        @Override
                        public void gotoBindMerchantPage() {
                            Intent intent = new Intent(getActivity(), ActivityBindMerchant.class);
                            // Sends the ids of every bound merchant, the current one included,
                            // under the bind extra; ids are copied as they are, nulls included.
                            ArrayList<String> merchantIds=new ArrayList();
                            List<StudentInMerchant>  bindM=studentBindMerchantPresenter.getDataList();
                            for(int i=0;i<bindM.size();i++){
                                StudentInMerchant m=bindM.get(i);
                                merchantIds.add(m.getMerchantId());
                            }
                            intent.putExtra("bind",merchantIds);
                            // Request code 9; onActivityResult does nothing beyond super for it,
                            // and the binding list is reloaded from onResume when this fragment
                            // resumes.
                            startActivityForResult(intent, 9);
                        }
                    });
                    pop.setData(merchants);
                    pop.showAsDropDown(headerViewRight);
                }else{
                    Intent intent = new Intent(getActivity(), ActivityBindMerchant.class);
                    // The add branch opens the same page with no bind extra, since there are no
                    // bound merchants to pass.
                    startActivityForResult(intent, 9);
                }
            }
        });
        // Hidden until the first binding result reaches setTvMerchantStatus, the only place that
        // makes it visible again.
        headerViewRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        rl_header_bar.measure(0, 0);
        // Every resume reloads the binding list, and its loadSuccess callback picks the current
        // merchant and then loads the content, so the page refreshes each time this screen comes
        // back.
        studentBindMerchantPresenter.loadData(UserInfoUtil.instance().getStudentPassportId());
    }

    /**
     * 加载首页数据
     */
    private void loadData() {
        // Puts the header into merchant-name mode before loading, which shows the right button and
        // hides the no-binding layout.
        setTvMerchantStatus(false);
        // Clearing first lets the three callbacks refill the list from empty; each appends its own
        // part whenever it arrives, in any order.
        mObjectList.clear();
        mFavoriteAndAttendAndExperiencePresenter.loadData(UserInfoUtil.instance().getStudentPassportId(), UserInfoUtil.instance().getOrgId(), UserInfoUtil.instance().getGradeId());
        mUndoLatelyPracticePresenter.loadData(UserInfoUtil.instance().getStudentId());

        mClassPresenter.loadData();
    }

    /**
     * true shows the add-course label and icon together with the no-binding layout; false shows
     * the stored merchant name with a drop-down arrow. Both make the right header button visible.
     */
    private void setTvMerchantStatus(boolean addMerchant){
        headerViewRight.setVisibility(View.VISIBLE);
        if(addMerchant){
            viewNoBindMerchant.setVisibility(View.VISIBLE);
            tvMerchant.setText("添加课程");
            imgMerchange.setImageResource(R.mipmap.add_merchant);
        }else{
            viewNoBindMerchant.setVisibility(View.GONE);
            tvMerchant.setText(UserInfoUtil.instance().getMerchantName());
            imgMerchange.setImageResource(R.mipmap.arrow_down);
        }
    }

    @Override
    public void loadSuccess(List<StudentInMerchant> data) {
        // A null result and an empty one both count as no binding, and content is not reloaded in
        // this case.
        if(data==null||data.size()==0){
            //无绑定机构,显示添加课程UI
            Log.e("","无绑定机构，显示添加课程UI");
            UserInfoUtil.instance().cleanStudentInMerchant();
            setTvMerchantStatus(true);
        }else {
            Log.e("","有绑定机构");
            viewNoBindMerchant.setVisibility(View.GONE);
            String loacalMerchantId=UserInfoUtil.instance().getOrgId();
            // With an org id already stored, that merchant is kept if it is still bound; otherwise
            // the first bound merchant replaces it. Example: bound [A, B] with B stored keeps B;
            // with C stored, A is saved.
            if(!StringUtils.isEmpty(loacalMerchantId)){
                Log.e("","本地有缓存绑定机");
                StudentInMerchant findStudentInMerchant=null;
                for(int i=0;i<data.size();i++){
                    StudentInMerchant studentInMerchant=data.get(i);
                    String merchantId=studentInMerchant.getMerchantId();
                    // Entries without a merchant id can never match the stored one and are passed
                    // over.
                    if(StringUtils.isEmpty(merchantId)){

                    }else{
                        if(loacalMerchantId.equals(merchantId)){
                            findStudentInMerchant=studentInMerchant;
                            Log.e("","本地有缓存绑定机构，并且匹配成功");
                            break;
                        }
                    }
                }
                if(findStudentInMerchant==null){
                    UserInfoUtil.instance().saveStudentInMerchant(data.get(0));
                }
                // Runs after any replacement above so the header reads the merchant name just
                // saved.
                setTvMerchantStatus(false);
            }else{
                //本地无缓存机构，显示第一条
                Log.e("","本地无缓存绑定机构，显示第一条");
                // No header update here; the loadData call below puts the header into
                // merchant-name mode for this branch too.
                UserInfoUtil.instance().saveStudentInMerchant(data.get(0));
            }
            // 绑定已保存: 首页的“消息”标签查询未读消息数
            getHoldingActivity().sendBroadcast(new Intent("action.querymessage.noread.count"));
            // Reached only when at least one binding exists and the current merchant has been
            // settled, so the ids that loadData takes from UserInfoUtil are read after that
            // choice.
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_display;
    }

    @Override
    public void loadDataSuccess(FavoriteAndAttendAndExperience favoriteAndAttendAndExperience) {
        // The single summary object; sortList moves it to the front no matter when it arrives.
        mObjectList.add(favoriteAndAttendAndExperience);
        sortList();
        mDisplayAdapter.setData(mObjectList);
    }

    @Override
    public void loadDataSuccess(List<RemedialClass> list) {
        // The whole class list is added as one element and so becomes one row, which sortList
        // keeps last.
        mObjectList.add(list);
        sortList();
        mDisplayAdapter.setData(mObjectList);
    }

    /**
     * 跳转到学生作业列表
     *
     * @param subjectName
     * @param registId
     * @param name
     * @param clazzId
     * @param studentId
     */
    public void gotoStudentLessonsPage(String subjectId, String subjectName, String registId, String name, String clazzId, String studentId) {
        Intent intent = new Intent(getContext(), StudentLessonActivity.class);
        intent.putExtra("registId", registId);
        intent.putExtra("name", name);
        intent.putExtra("clazzId", clazzId);
        intent.putExtra("studentId", studentId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);

        getContext().startActivity(intent);
    }

    /**
     * Example: [P1, ClassList, Summary, P2] becomes [Summary, P1, ClassList, P2] after the first
     * sort, then [Summary, P1, P2, ClassList] after the second; the summary stays first because
     * the second sort treats it like any non-list row.
     */
    public void sortList() {
        // The header comes first and class lists last; both sorts are stable, so practices keep
        // their order.
        Collections.sort(mObjectList, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {
                // Returns -1 when only lhs is the summary, 1 when only rhs is, and 0 otherwise, so
                // the summary sorts ahead of everything else.
                return (rhs instanceof FavoriteAndAttendAndExperience ? 1 : 0) - (lhs instanceof FavoriteAndAttendAndExperience ? 1 : 0);
            }
        });
        Collections.sort(mObjectList, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {
                // Returns 1 when only lhs is a List, so list elements move behind all others; two
                // elements of the same kind compare as 0.
                return (lhs instanceof List ? 1 : 0) - (rhs instanceof List ? 1 : 0);
            }
        });
    }

    @Override
    public void loadUnDolatelyPracticeDataSuccess(List<UndoLatelyPractice> undoLatelyPracticeList) {
        // Each practice becomes its own row in arrival order; an empty list adds nothing but still
        // re-sorts and pushes the list to the adapter.
        mObjectList.addAll(undoLatelyPracticeList);
        sortList();
        mDisplayAdapter.setData(mObjectList);
    }

    /**
     * Several values go out under other keys: clazzId as classId, lessonId as studentLessonId,
     * practiceTypeName as type_level_name, levelName as level_name.
     */
    public void startHomeWorkActivity(String subjectId, String subjectName, String className, String lessonNum, String clazzId, String lessonId, String studentLessonPracticeId, String practiceResultId,String status,String levelId,String typeId,String practiceTypeName,String levelName,String registId) {
        Intent intent = new Intent(getContext(), ActivityHomeWork.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("className", className);
        intent.putExtra("lessonNum", lessonNum);
        intent.putExtra("type_level_name", practiceTypeName);
        intent.putExtra("level_name",levelName);
        intent.putExtra("registId", registId);
        intent.putExtra("classId", clazzId);
        intent.putExtra("studentLessonId", lessonId);
        intent.putExtra("type_id", typeId);
        intent.putExtra("level_id", levelId);
        intent.putExtra("studentLessonPracticeId", studentLessonPracticeId);
        // status is sent as an int; a value that fails to parse is only logged and the status
        // extra is left out. Example: "2" sends 2, "x" sends none.
        if(!StringUtils.isEmpty(status)){
            try {
                intent.putExtra("status", Integer.parseInt(status));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result id depends only on status being non-empty, not on it parsing, so "x" still
        // sends practice_result_id while "" sends neither.
        if(!StringUtils.isEmpty(status)){
            intent.putExtra("practice_result_id", practiceResultId);
        }
        startActivity(intent);
    }

    @Override
    public void showError(String error,String message) {
        // Errors only go to the log; rows already in mObjectList stay on screen.
        Log.e("displayError", error + " " + message);
    }

    @Override
    public void showNodata() {
        Log.e("displayError", "没有数据");
    }

    public void gotoErrorCollectAcitvity() {
        Intent intent = new Intent(getContext(), ActivityErrorCollect.class);
        startActivity(intent);
    }

    public void gotoExperienceRank() {
        // Rank and level are whatever the summary presenter holds from its last load.
        addFragment(FragmentLevelRankList.newInstance(mFavoriteAndAttendAndExperiencePresenter.getRank(), mFavoriteAndAttendAndExperiencePresenter.getLevel()));
    }

    /**
     * Stores the on-screen x and y of the first attached row into postionHistory. It needs at
     * least one row attached, since getChildAt returns null when the list has no children.
     */
    public void setFirstViewPostion() {
        // Child 0 is the first row currently attached, which is the topmost visible row once
        // scrolled, not necessarily adapter position 0.
        View firstView = (View) rlv_display.getChildAt(0);
        firstView.getLocationOnScreen(postionHistory);
    }

    /**
     * Holds x at index 0 and y at index 1, overwritten by each setFirstViewPostion call.
     */
    int[] postionHistory = new int[2];

    /**
     * Adds a fixed gap between rows without one above the first row.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Add top margin to every item except the first
            if (parent.getChildPosition(view) != 0) {
                // Example: with space 20 and three rows, rows 1 and 2 each get 20 pixels above
                // them and row 0 gets none, so gaps sit only between rows.
                outRect.top = space;
            }
        }
    }
}
