/*
 * Shows the user's saved textbooks for one grade and one subject, caching rows in a local greenDAO
 * table and refreshing them through presenters. On each resume it loads grades and subjects, from
 * a shared cache or from a presenter, and then loads the textbook list for the current gradeId and
 * subjectId, first from the database and then from the network. Grades are picked in a popup with
 * three grid lists bucketed by stage. Subjects are tabs rebuilt inside ll_subjectparent, each
 * labelled with a count read from the database. The gradeId and subjectId fields are the shared
 * state every load reads, and presenter callbacks write their results back into the table and the
 * list adapter.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralenex.greendao.gen.MyTextBookDBDao;
import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.data.storage.model.MyTextBookDB;
import com.dralenex.test.data.storage.model.TeachingGradeDB;
import com.dralenex.test.data.storage.model.TeachingSubjectDB;
import com.dralenex.test.domain.model.MyTextBook;
import com.dralenex.test.domain.model.TeachingGrade;
import com.dralenex.test.domain.model.TeachingSubject;
import com.dralenex.test.domain.model.TeachingTextBook;
import com.dralenex.test.presentation.presenters.MyTextbookPresenter;
import com.dralenex.test.presentation.presenters.TeachingGradePresenter;
import com.dralenex.test.presentation.presenters.TeachingSubjectPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.ActivityTeachingDetail;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.dralenex.test.presentation.ui.adapter.TeachingGradeAdapter;
import com.dralenex.test.presentation.ui.adapter.TeachingMyPaperAdapter;
import com.dralenex.test.presentation.ui.interactiveteaching.util.GradeSubjectTable;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MyTextBookView;
import com.dralenex.test.presentation.view.TeachingGradeView;
import com.dralenex.test.presentation.view.TeachingPageItemView;
import com.dralenex.test.presentation.view.TeachingSubjectView;
import com.dralenex.test.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Serves as the view for three presenters and as the item-click target for the adapters, each of
 * which receives this instance in its constructor.
 */
public class FragmentMyTeaching extends BaseLoadDataFragment implements MyTextBookView, TeachingSubjectView, TeachingPageItemView, TeachingGradeView {

    /**
     * Built anew on each showPopUpWindow call and null until the first one; closePopupWindow and
     * the key callback both check for null before dismissing.
     */
    private PopupWindow shaiXuanPopupWindow;
    private  RelativeLayout rl_list_tip;
    private  TextView tv_list_tip;
    private LinearLayout ll_subjectparent;
    private LinearLayout ll_pointparent;
    private LinearLayout ll_root;
    private LinearLayout ll_grade;
    private RecyclerView rlv_select;
    private RecyclerView rlv_teaching;
    private TeachingMyPaperAdapter mTeachingMyPaperAdapter;
    private TextView tv_interactiongather;
    private TextView tv_mygather;
    private ViewPager vp_banner;
    private TeachingSubjectPresenter mTeachingSubjectPresenter;
    private MyTextbookPresenter mMyTextbookPresenter;
    private TextView tv_grade;

    private TeachingGradePresenter mTeachingGradePresenter;
    private TeachingGradeAdapter mTeachingGradeAdapterXiaoxue;
    private TeachingGradeAdapter mTeachingGradeAdapterChuzhong;
    private TeachingGradeAdapter mTeachingGradeAdapterGaozhong;
    /**
     * Banner page list; its size sets the wrap point in timeHandler and the number of dots built
     * by initViewpagePoint.
     */
    List<String> list=new ArrayList<>();

    /**
     * True while the grade popup is open. While it is true, timeHandler neither advances the
     * banner nor re-posts itself, so sliding resumes only when a new message is sent.
     */
    boolean stopSlide=false;

    /**
     * Auto-advances the banner. Each message moves to the next page, wrapping from the last index
     * back to 0, highlights the matching dot and re-posts itself after 2000 ms. For example, with
     * three pages, current 1 moves to 2 and current 2 wraps to 0.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(!stopSlide) {
                int current = vp_banner.getCurrentItem();
                int newPostion = 0;
                if (current == list.size() - 1) {
                    newPostion = 0;
                } else {
                    newPostion = current + 1;
                }
                vp_banner.setCurrentItem(newPostion);
                setPointSelected(newPostion);
                // The re-post sits inside the stopSlide check, so a message that arrives while the
                // popup is open ends the loop.
                timeHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    /**
     * An empty or blank subjectId makes the database queries match rows stored with SubjectId "".
     * gradeId starts at "4", the same id loadGradeDataSuccess preselects.
     */
    String subjectId="";
    String gradeId="4";
    /**
     * The last list passed to initSubject. setSubjectSelected rewrites its selected flags and
     * saves it, and onTeachingGradeSelected passes it to initSubject again, so it must be set
     * before a grade is picked.
     */
    List<TeachingSubject> teachingSubjectList;
    /**
     * Stage buckets that are cleared and refilled rather than replaced. showPopUpWindow hands
     * these same list objects to the grid adapters, and setGradeSelected changes the flags on
     * their items.
     */
    List<TeachingGrade> listxiaoxue=new ArrayList<TeachingGrade>();
    List<TeachingGrade> listzhongxue=new ArrayList<TeachingGrade>();
    List<TeachingGrade> listgaozhong=new ArrayList<TeachingGrade>();

    /**
     * Full grade list read by setGradeSelected, so it must be assigned before that method runs.
     */
    List<TeachingGrade> teachingGradelist;

    /**
     * Kept so that onDestroyView can remove the same instance it added to the activity's callback
     * list.
     */
    private DisplayActivity.KeyDownCallBack keyDownCallBack;


    /**
     * Takes no arguments; all state starts from the field defaults.
     */
    public static FragmentMyTeaching newInstance() {
        FragmentMyTeaching f = new FragmentMyTeaching();
        return f;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myteaching;
    }

    /**
     * Finds the views, creates the presenters with this fragment as their view, attaches the
     * textbook adapter, wires the clicks and registers the key callback. The loads started in
     * onResume depend on the presenters and views set up here.
     */
    @Override
    protected void initView(View view, Bundle savedInceState) {
        Log.e("互动教辅initView","互动教辅initView");
        ll_subjectparent=view.findViewById(R.id.ll_subjectparent);
        tv_interactiongather=view.findViewById(R.id.tv_interactiongather);
        ll_pointparent=view.findViewById(R.id.ll_pointparent);
        tv_mygather=view.findViewById(R.id.tv_mygather);
        vp_banner=view.findViewById(R.id.vp_banner);
        rlv_teaching=view.findViewById(R.id.rlv_teaching);
        ll_grade=view.findViewById(R.id.ll_grade);
        // loadingView is an inherited field and is filled from this layout.
        loadingView=view.findViewById(R.id.lv_loading);
        tv_grade=view.findViewById(R.id.tv_grade);
        rl_list_tip=view.findViewById(R.id.rl_list_tip);
        tv_list_tip=view.findViewById(R.id.tv_list_tip);

        mTeachingSubjectPresenter = new TeachingSubjectPresenter(this);
        mMyTextbookPresenter = new MyTextbookPresenter(this);
        mTeachingGradePresenter=new TeachingGradePresenter(this);

        initPaper();
        // Switches to the other collection by removing this fragment first and then adding
        // FragmentInteractiveTeachingNew.
        tv_interactiongather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragmentNotCloseActivity();
                addFragment(FragmentInteractiveTeachingNew.newInstance());
            }
        });
        // tv_mygather is the tab that defaultSelected styles as selected, so a click on it does
        // nothing.
        tv_mygather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpWindow();
            }
        });

        // Styles the two top tabs before the key callback is registered.
        defaultSelected();


        ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().add(keyDownCallBack = new DisplayActivity.KeyDownCallBack() {
            // Any key press reported by DisplayActivity dismisses an open popup and resets
            // stopSlide and closeBack, in the same way as closePopupWindow. The popup reference is
            // not cleared, so later key presses dismiss it again.
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                if (shaiXuanPopupWindow != null) {
                    shaiXuanPopupWindow.dismiss();
                    stopSlide=false;
                    ((DisplayActivity)getHoldingActivity()).setCloseBack(false);
                }
            }
        });

    }
    /**
     * Hides the tip row when a list is shown.
     */
    void showTipSuccess()
    {
        rl_list_tip.setVisibility(View.GONE);
    }
    /**
     * Shows a retry tip. Its click reruns the cache-then-network load with the gradeId and
     * subjectId held when it is clicked, not when the tip was shown.
     */
    void showTipFailure()
    {
        tv_list_tip.setText("当前网络不可用，点击刷新");
        rl_list_tip.setVisibility(View.VISIBLE);
        tv_list_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyTextBookListFromDbAndNetUpdate(gradeId,subjectId);
            }
        });
    }
    /**
     * Changes only the text and visibility, so a click listener set earlier by showTipFailure
     * stays attached.
     */
    void showTipNoData()
    {
        tv_list_tip.setText("暂无相关教辅，去别的科目看看吧^_^");
        rl_list_tip.setVisibility(View.VISIBLE);
    }
    /**
     * Shows cached rows at once when any exist and sends the network request in both branches.
     * With an empty cache the tip row stays visible until a presenter callback sets its text. The
     * parameters shadow the fields, but loadMyTeachingDataFromNet reads the fields gradeId and
     * subjectId.
     */
    void loadMyTextBookListFromDbAndNetUpdate(String gradeId,String subjectId)
    {
        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);
        if(myTextBookList.size()>0)
        {
            rl_list_tip.setVisibility(View.GONE);
            initMyTextBook(myTextBookList);
            Log.e("某某缓寸","使用了我的题集缓存");
            // initMyTextBook also writes the cached rows back through deleteSameData and
            // insertInTx before showing them.
            loadMyTeachingDataFromNet();
        }
        else {
            rl_list_tip.setVisibility(View.VISIBLE);
            Log.e("某某缓寸", "没没没没没使用了我的题集缓存");
            loadMyTeachingDataFromNet();
        }
    }
    /**
     * Matches rows whose GradeId equals gradeId and whose SubjectId equals subjectId. A subjectId
     * made only of whitespace is queried as "", so " " finds rows stored with "". A null subjectId
     * throws at trim. The loop below only logs each row.
     */
    List<MyTextBook> getMyTextBookListDb(String gradeId,String subjectId)
    {
        List<MyTextBookDB> myTextBookDBList;
        if(TextUtils.isEmpty(subjectId.trim()))
        {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),
                    MyTextBookDBDao.Properties.SubjectId.eq("")).list();
        }else {
            myTextBookDBList = SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),
                    MyTextBookDBDao.Properties.SubjectId.eq(subjectId)).list();
        }
        for(int i=0;i<myTextBookDBList.size();i++)
        {
            String gradeIdLocal=myTextBookDBList.get(i).getGradeId();
            String subjectIdLocal=myTextBookDBList.get(i).getSubjectId();
            String textbookIdLocal=myTextBookDBList.get(i).getTextbookId();
            String textbookNameLocal=myTextBookDBList.get(i).getTextbookName();
            Log.e("从数据库中读取的我的题集:","gradeId:"+gradeId+"subjectId:"+subjectId+" gradeIdLocal:"+gradeIdLocal+" subjectIdLocal:"+
                    subjectIdLocal+"textbookIdLocal:"+textbookIdLocal+" textbookNameLocal:"+textbookNameLocal);
        }
        Log.e("从数据库中读取的我的题集:","gradeId:"+gradeId+" subjectId:"+subjectId+" 集合长度:"+myTextBookDBList.size());
        // Converts the greenDAO rows into domain objects for the adapter.
        return MyTextBook.convertToMyTextBookList(myTextBookDBList);
    }
    /**
     * Same filter as getMyTextBookListDb, but it returns only the row count. The subject tab
     * labels use it.
     */
    long getMyTextBookListDbCount(String gradeId,String subjectId)
    {
        if(TextUtils.isEmpty(subjectId.trim())) {
            return SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),
                    MyTextBookDBDao.Properties.SubjectId.eq("")).count();
        }
        else
        {
            return SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().queryBuilder().where(MyTextBookDBDao.Properties.GradeId.eq(gradeId),
                    MyTextBookDBDao.Properties.SubjectId.eq(subjectId)).count();
        }
    }

    /**
     * Empties the whole table, across every grade and subject, before inserting. The deleteAll
     * call runs outside the insert transaction.
     */
    void saveMyTextBookListDb(List<MyTextBookDB> myTextBookDBList)
    {
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().deleteAll();
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(myTextBookDBList);
    }

    /**
     * Runs on every resume. When the caches are filled, loadGradeFromNet sets gradeId and
     * initSubject sets subjectId synchronously, so the textbook load on the next line sees both
     * updated values.
     */
    @Override
    public void onResume() {
        super.onResume();
            loadSubjectAndGradeFromNet();
            loadMyTextBookListFromDbAndNetUpdate(gradeId,subjectId);
    }
    /**
     * Unregisters the key callback so the activity stops calling into a view that has been
     * destroyed. Both checks guard against a repeated call or a detached activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyDownCallBack != null && getHoldingActivity() != null) {
            ((DisplayActivity) getHoldingActivity()).getKeyDownCallBackList().remove(keyDownCallBack);
            keyDownCallBack = null;
        }
    }
    /**
     * Grades come first because initSubject filters subjects by the gradeId that initGrade may
     * change.
     */
    void loadSubjectAndGradeFromNet()
    {
        loadGradeFromNet();
        loadSubjectFromNet();
    }
     /**
      * Reads the grade cache held by FragmentInteractiveTeaching. A non-empty cache goes straight
      * to initGrade; otherwise the presenter loads the grades and its result arrives in
      * loadGradeDataSuccess.
      */
     void loadGradeFromNet()
    {
        List<TeachingGradeDB> teachingGradeDBList=FragmentInteractiveTeaching.getTeachingGradeDb();
        if(teachingGradeDBList!=null&&teachingGradeDBList.size()>0)
        {
            Log.e("缓存数据","使用了年级缓存");
            List<TeachingGrade> list= TeachingGrade.convertToListTeachingGrade(teachingGradeDBList);
            initGrade(list);
        }
        else {
            Log.e("缓存数据","没有使用年级缓存，从网络获取");
            mTeachingGradePresenter.loadData();
        }
    }
    /**
     * Stores the list and writes it back to the cache, then makes two passes over it. The first
     * pass adopts the last grade flagged "true" as gradeId. The second pass marks that grade,
     * saves the flags and sorts each grade into a bucket by trimmed stage "1", "2" or "3". If no
     * grade is flagged, gradeId keeps its current value, "4" by default.
     */
    void initGrade(List<TeachingGrade> list)
    {
        // Must be assigned before the loop below, because setGradeSelected iterates
        // teachingGradelist.
        teachingGradelist=list;
        FragmentInteractiveTeaching.saveTeachingGradeDb(list);
        Log.e("加载成功","加载成功666666666List<TeachingGrade>");
        listxiaoxue.clear();
        listzhongxue.clear();
        listgaozhong.clear();
        for(int i=0;i<list.size();i++)
        {
            Log.e("缓存数据","年级选中："+list.get(i).getGradeId()+" 年级名称： "+list.get(i).getGradeId()+" 是否选中："+list.get(i).getSelected());
            // The isEmpty check guards against a null or empty flag before equalsIgnoreCase is
            // called.
            if(!TextUtils.isEmpty(list.get(i).getSelected())&&list.get(i).getSelected().equalsIgnoreCase("true")) {
                gradeId = list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
            }
        }
        for(int i=0;i<list.size();i++)
        {
            Log.e("放进去","下标"+i);
            if(list.get(i).getGradeId().equalsIgnoreCase(gradeId))
            {
                list.get(i).setSelected("true");
                gradeId=list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
                // Runs while the buckets are only partly filled. Its first loop sets the flag on
                // every grade in the full list, and the buckets hold those same objects, so grades
                // added later still carry the right flag.
                setGradeSelected(gradeId);
            }
            // A grade whose trimmed stage is not "1", "2" or "3" lands in no bucket. A null stage
            // throws at trim.
            if(list.get(i).getStage().trim().equals("1"))
            {
                Log.e("放进去小学","下标"+i);
                listxiaoxue.add(list.get(i));
            }else     if(list.get(i).getStage().trim().equals("2"))
            {
                Log.e("放进去中学","下标"+i);
                listzhongxue.add(list.get(i));
            }
            else     if(list.get(i).getStage().trim().equals("3"))
            {
                Log.e("放进去高中","下标"+i);
                listgaozhong.add(list.get(i));
            }
        }
    }
    /**
     * Refreshes only the counts in the existing tabs without rebuilding them. Tab i takes its
     * count from the i-th subject offered in the current grade. The first two characters of the
     * current label are kept as the name, in front of the new " ( n )" suffix.
     */
    public void initSubjectNotShuaxinList(final List<TeachingSubject> list) {
        teachingSubjectList = list;
        List<TeachingSubject> tempList=new ArrayList<>();
        for(int i=0;i<list.size();i++)
        {
            // Uses the same grade filter as initSubject, so entry i of tempList belongs to tab i.
            if(GradeSubjectTable.gradeIsContainThisSubject(gradeId,list.get(i).getSubjectName())) {
                tempList.add(list.get(i));
            }
        }
        // Stops at the shorter of the tab count and the filtered list, so a difference in their
        // sizes cannot index past either one.
        for(int i=0;i<ll_subjectparent.getChildCount()&&i<tempList.size();i++)
        {
            final RelativeLayout relativeLayout = (RelativeLayout) ll_subjectparent.getChildAt(i);
            final TextView textView = (TextView) relativeLayout.getChildAt(0);
            // Tab labels are built as name plus " ( n )", so they are always longer than two
            // characters. "AB ( 3 )" with a new count of 5 becomes "AB ( 5 )".
            String subjectName=textView.getText().toString().substring(0,2);
            int subjectListCount=(int)getMyTextBookListDbCount(gradeId,tempList.get(i).getSubjectId());
            textView.setText(subjectName+" ( " + subjectListCount + " )");
        }
    }
    /**
     * Rebuilds the subject tabs for the current gradeId. The first existing child of
     * ll_subjectparent supplies the layout params, so it must be read before removeAllViews, and
     * at least one child must be present. Each generated tab gets its own copy of those params.
     */
    public void initSubject(final List<TeachingSubject> list) {
        teachingSubjectList = list;
        RelativeLayout rl_subject = (RelativeLayout) ll_subjectparent.getChildAt(0);

        LinearLayout.LayoutParams rl_subject_layoutParams = (LinearLayout.LayoutParams) rl_subject.getLayoutParams();
        TextView tv_subject = (TextView) rl_subject.getChildAt(0);
        RelativeLayout.LayoutParams tv_subject_layoutParams = (RelativeLayout.LayoutParams) tv_subject.getLayoutParams();
        ll_subjectparent.removeAllViews();
        // The default selected name when no subject carries a "true" flag; if several do, the last
        // one wins.
        String selectedSubjectName="所有";
        for(int i=0;i<list.size();i++)
        {
            if(!TextUtils.isEmpty(list.get(i).getSelected())&&list.get(i).getSelected().equalsIgnoreCase("true"))
            {
                selectedSubjectName=list.get(i).getSubjectName();
            }
        }
        Log.e("修改变量1前","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);
        // When the chosen subject is not offered in this grade, the first entry of the full list
        // is used instead. An empty list throws here.
        if(!GradeSubjectTable.gradeIsContainThisSubject(gradeId,selectedSubjectName))
        {
            selectedSubjectName=list.get(0).getSubjectName();
            Log.e("修改变量1中","selectedIndex:"+selectedSubjectName);
        }
        Log.e("修改变量1后","gradeId:"+gradeId+" selectedSubjectName:"+selectedSubjectName);
        int selectedIndex=0;

        // only the subjects offered in the current grade get a tab
        List<TeachingSubject> tempList=new LinkedList<>();
        for(int i=0;i<list.size();i++)
        {
            if(GradeSubjectTable.gradeIsContainThisSubject(gradeId,list.get(i).getSubjectName())) {
                tempList.add(list.get(i));
            }
        }

        // Each tab sends its own presenter request for this grade and subject, and
        // onSubjectSelected after the loop sends one more. For example, 4 offered subjects cause 5
        // loadData calls.
        for (int i = 0; i < tempList.size(); i++) {
            loadMyTeachingDataByGradeIdAndSubjectId(gradeId,tempList.get(i).getSubjectId());
            final TeachingSubject teachingSubject = tempList.get(i);
            final int tempIndex=i;
            // The tab views are created with the application context.
            RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.getInstance().getApplication());
            TextView textView = new TextView(SampleApplicationLike.getInstance().getApplication());
            if (tempList.get(i).getSubjectName() == selectedSubjectName) {
                selectedIndex=i;
                textView.setTextColor(Color.rgb(68, 138, 255));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(rl_subject_layoutParams);
            // Only the last tab gets a 10 dp right margin.
            if (i == tempList.size() - 1) {
                itemLayoutParams.rightMargin = DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 10);
            }
            // Every tab's text view is added with the same tv_subject_layoutParams object.
            relativeLayout.addView(textView, tv_subject_layoutParams);
            Log.e("科目加载","科目名称："+teachingSubject.getSubjectName());
            // The count is read from the database when the tab is built; initSubjectNotShuaxinList
            // updates it after new data arrives.
            final int subjectListCount=(int)getMyTextBookListDbCount(gradeId,teachingSubject.getSubjectId());
            textView.setText(teachingSubject.getSubjectName() + " ( " + subjectListCount + " )");
            textView.setTextSize(10.7f);
            textView.setGravity(Gravity.CENTER);
            int padding = DisplayUtil.dip2px(getContext(), 2);
            textView.setPadding(padding, 0, padding, 0);
            ll_subjectparent.addView(relativeLayout, itemLayoutParams);
            // A click first stores subjectId and sends the request, then recolours the tabs and
            // saves the selection to the subject cache.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubjectSelected(teachingSubject.getSubjectName(),teachingSubject.getSubjectId());
                    Log.e("定义单击事件","数量下标："+(ll_subjectparent.getChildCount() - 1));
                    setSubjectSelected(tempIndex,  teachingSubject.getSubjectName());
                }
            });
        }
        // Selects the tab chosen above. An empty tempList throws on get.
        setSubjectSelected(selectedIndex,tempList.get(selectedIndex).getSubjectName());
        onSubjectSelected(tempList.get(selectedIndex).getSubjectName(),tempList.get(selectedIndex).getSubjectId());
    }





    /**
     * Recolours the tabs by position, then sets the flag on every subject whose trimmed name
     * matches case-insensitively and clears all the others. The whole list is saved to the subject
     * cache, so initSubject can restore the selection on the next cached load.
     */
    void setSubjectSelected(int position,String subjectName)
    {
        Log.e("点击的下标","变色的下标："+position);
        for (int i = 0; i < ll_subjectparent.getChildCount(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) ll_subjectparent.getChildAt(i);
            TextView textView = (TextView) relativeLayout.getChildAt(0);
            if (i == position) {
                textView.setTextColor(Color.rgb(68, 138, 255));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected);
            } else {
                textView.setTextColor(Color.rgb(153, 153, 153));
                relativeLayout.setBackgroundResource(R.drawable.bg_teaching_title_selected_no);
            }
        }
        for(int i=0;i<teachingSubjectList.size();i++)
        {
            if(teachingSubjectList.get(i).getSubjectName().trim().equalsIgnoreCase(subjectName.trim()))
            {
                teachingSubjectList.get(i).setSelected("true");
            }else {
                teachingSubjectList.get(i).setSelected("false");
            }
        }
        FragmentInteractiveTeaching.saveTeachingSubjectDb(teachingSubjectList);
    }

    /**
     * A non-empty subject cache goes straight to initSubject. Otherwise the presenter answers
     * through loadSubjectDataSuccess or showTeachingSubjectError.
     */
    void loadSubjectFromNet(){
        List<TeachingSubjectDB> teachingSubjectDBList=FragmentInteractiveTeaching.getTeachingSubjectDb();
        if(teachingSubjectDBList!=null&&teachingSubjectDBList.size()>0)
        {
            Log.e("缓存数据","使用了科目缓存");
            List<TeachingSubject> list = TeachingSubject.convertToListTeachingSubject(teachingSubjectDBList);
            initSubject(list);
        }
        else {
            Log.e("缓存数据","没有使用科目缓存，从网络获取");
            mTeachingSubjectPresenter.loadData();
        }
    }

    void loadMyTeachingDataFromNet()
    {
         // Reads the gradeId and subjectId fields, not any caller's values.
         mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(),gradeId,subjectId);
    }
    /**
     * Sends the request for the given grade and subject, using the passport id from UserInfoUtil.
     */
    void loadMyTeachingDataByGradeIdAndSubjectId(String gradeId,String subjectId)
    {
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(),gradeId,subjectId);
    }

    /**
     * Marks tv_mygather as the active tab with a white label and shows tv_interactiongather as
     * inactive.
     */
    void defaultSelected() {
        tv_mygather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_selected);
        tv_mygather.setTextColor(Color.WHITE);
        tv_interactiongather.setBackgroundResource(R.drawable.bg_interactiveteaching_top_no_selected);
        tv_interactiongather.setTextColor(Color.rgb(68, 138, 255));
    }
    /**
     * Attaches the textbook adapter with a vertical LinearLayoutManager; this fragment is passed
     * as the adapter's callback.
     */
    public void initPaper() {
        mTeachingMyPaperAdapter = new TeachingMyPaperAdapter(getHoldingActivity(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        rlv_teaching.setLayoutManager(layoutManager);
        rlv_teaching.setAdapter(mTeachingMyPaperAdapter);
        DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(),10);
        List<String> list=new ArrayList<>();
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
        list.add("asd");
        list.add("243324");
    }
    /**
     * Copies the layout params from the first existing dot before removeAllViews, so
     * ll_pointparent must already hold a child. It then adds one dot per entry in list, all
     * sharing that params object with an 8 dp left margin.
     */
    public void initViewpagePoint() {
        ImageView imageView=(ImageView) ll_pointparent.getChildAt(0);
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) imageView.getLayoutParams();
        ll_pointparent.removeAllViews();
        for(int i=0;i<list.size();i++) {
             imageView = new ImageView(SampleApplicationLike.getInstance().getApplication());
            imageView.setBackgroundResource(R.drawable.bg_viewpage_point);
            layoutParams.setMargins(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(), 8),
                    layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            ll_pointparent.addView(imageView,layoutParams);
        }
    }
    /**
     * Gives the blue drawable to the dot at index selected and the plain drawable to the rest. An
     * index out of range leaves every dot plain.
     */
    void setPointSelected(int selected)
    {
        for(int i=0;i<ll_pointparent.getChildCount();i++)
        {
            if(selected==i)
            {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point_blue);
            }else {
                ll_pointparent.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpage_point);

            }
        }
    }

    /**
     * Each call builds new adapters, a new content view and a new popup, then pauses the banner
     * and sets closeBack to true. The three grids use 3 columns and 10 dp spacing. Their adapters
     * receive the bucket lists themselves, so flags changed by setGradeSelected show the next time
     * the popup opens.
     */
    void showPopUpWindow()
    {
        ((DisplayActivity)getHoldingActivity()).setCloseBack(true);
        stopSlide=true;
        mTeachingGradeAdapterXiaoxue = new TeachingGradeAdapter(getHoldingActivity(),this);
        mTeachingGradeAdapterChuzhong = new TeachingGradeAdapter(getHoldingActivity(),this);
        mTeachingGradeAdapterGaozhong = new TeachingGradeAdapter(getHoldingActivity(),this);
        ll_root = (LinearLayout) LayoutInflater.from(SampleApplicationLike.getInstance().getApplication()).inflate(R.layout.view_teaching_grade, null);
        shaiXuanPopupWindow = new PopupWindow(SampleApplicationLike.getInstance().getApplication());
        shaiXuanPopupWindow.setContentView(ll_root);
        RecyclerView rlv_xiaoxue=ll_root.findViewById(R.id.rlv_xiaoxue);
        RecyclerView rlv_chuzhong=ll_root.findViewById(R.id.rlv_chuzhong);
        RecyclerView rlv_gaozhong=ll_root.findViewById(R.id.rlv_gaozhong);
        GridLayoutManager layoutManagerXiaoXue = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(),3);
        GridLayoutManager layoutManagerChuzhong = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(),3);
        GridLayoutManager layoutManagerGaozhong = new GridLayoutManager(SampleApplicationLike.getInstance().getApplication(),3);
        rlv_xiaoxue.setLayoutManager(layoutManagerXiaoXue);
        rlv_chuzhong.setLayoutManager(layoutManagerChuzhong);
        rlv_gaozhong.setLayoutManager(layoutManagerGaozhong);
        rlv_xiaoxue.addItemDecoration(new FragmentMyTeaching.SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(),10)));
        rlv_chuzhong.addItemDecoration(new FragmentMyTeaching.SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(),10)));
        rlv_gaozhong.addItemDecoration(new FragmentMyTeaching.SpaceItemDecoration(DisplayUtil.dip2px(SampleApplicationLike.getInstance().getApplication(),10)));
        rlv_xiaoxue.setAdapter(mTeachingGradeAdapterXiaoxue);
        rlv_chuzhong.setAdapter(mTeachingGradeAdapterChuzhong);
        rlv_gaozhong.setAdapter(mTeachingGradeAdapterGaozhong);
        mTeachingGradeAdapterXiaoxue.setData(listxiaoxue);
        mTeachingGradeAdapterChuzhong.setData(listzhongxue);
        mTeachingGradeAdapterGaozhong.setData(listgaozhong);
        shaiXuanPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shaiXuanPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen from the bottom of the decor view, and outside touches are
        // enabled together with the background drawable.
        shaiXuanPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        shaiXuanPopupWindow.setOutsideTouchable(true);
        shaiXuanPopupWindow.showAtLocation(getHoldingActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Spacing for the 3-column grade grids. Every item gets space on its left and bottom edges,
     * except that layout positions divisible by 3, the first column, get no left space. Position 3
     * gets left 0 and position 4 gets left space.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
            // The 3 must match the span count of the GridLayoutManagers created in
            // showPopUpWindow.
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = 0;
            }
        }
    }
    @Override
    public void showTeachingTextBookFailure(String code, String message) {

    }

    @Override
    public void loadTeachingTextBookDataSuccess(List<TeachingTextBook> list) {

    }

    @Override
    public void gotoPaperDetail(TeachingTextBook teachingTextBook) {

    }

    /**
     * A failed subject load falls back to the placeholder subjects built in loadFailureSubject.
     */
    @Override
    public void showTeachingSubjectError(String code, String message) {
        loadFailureSubject();
    }

    /**
     * A successful subject load rebuilds the tabs for the current gradeId.
     */
    @Override
    public void loadSubjectDataSuccess(List<TeachingSubject> list) {
        initSubject(list);
    }
    /**
     * Uses the gradeId field with the given subjectId for the cache lookup.
     */
    @Override
    public void onTeachingSubjectSelected(String subjectId, String subjectName) {
        loadMyTextBookListFromDbAndNetUpdate(gradeId,subjectId);
    }

    /**
     * Hides the progress indicator and builds four placeholder subjects: id "0" with the default
     * name used in initSubject, then ids "1" to "3" sharing one other name. initSubject then
     * filters them by gradeId. Because three of them share a name, setSubjectSelected flags all
     * three at once.
     */
    void loadFailureSubject()
    {
        hideProgress();
        List<TeachingSubject> list=new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                list.add(new TeachingSubject("0", "所有"));
            } else {
                list.add(new TeachingSubject("" + i, "数学"));
            }
        }
         initSubject(list);
    }
    /**
     * subjectId is stored before the request, so the error and no-data callbacks later read the
     * cache for this same subject.
     */
    void onSubjectSelected(String subjectName,String subjectId)
    {
        this.subjectId=subjectId;
        mMyTextbookPresenter.loadData(UserInfoUtil.instance().getStudentPassportId(),gradeId,subjectId);
    }
    /**
     * Falls back to the cached rows for the current fields. With rows it shows them and hides the
     * tip; with none it shows the retry tip and an empty list.
     */
    @Override
    public void showMyTextBookError(String error, String message) {
        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);
        if(myTextBookList.size()>0)
        {
            initMyTextBook(myTextBookList);
            showTipSuccess();
        }
        else {
            showTipFailure();
            initMyTextBook(new ArrayList<>());
        }
    }

    /**
     * Only hides the progress indicator.
     */
    void loadMyTextBookFailure()
    {
        hideProgress();
    }

    /**
     * pageIsExist skips all UI and database work once the page is gone. initMyTextBook runs before
     * initSubjectNotShuaxinList, so the refreshed tab counts include the rows it has just
     * inserted.
     */
    @Override
    public void loadMyTextBookDataSuccess(List<MyTextBook> list) {

        if(pageIsExist()) {
            if(list.size()<=0)
            {
                showTipNoData();
            }else {
                showTipSuccess();
            }
            initMyTextBook(list);
            if(teachingSubjectList!=null) {
                initSubjectNotShuaxinList(teachingSubjectList);
            }
        }
    }

    /**
     * Same fallback as showMyTextBookError, but an empty cache shows the no-data tip instead of
     * the retry tip.
     */
    @Override
    public void loadMyTextBookNoData() {
        List<MyTextBook> myTextBookList=getMyTextBookListDb(gradeId,subjectId);
        if(myTextBookList.size()>0)
        {
            initMyTextBook(myTextBookList);
            showTipSuccess();
        }
        else {
            initMyTextBook(new ArrayList<>());
            showTipNoData();
        }
    }
    /**
     * Only the textbook id and name are copied into the TeachingTextBook passed to
     * ActivityTeachingDetail, together with type 2.
     */
    @Override
    public void myTextBookGoToPaper(MyTextBook myTextBook) {

        Intent intent = new Intent(getHoldingActivity(), ActivityTeachingDetail.class);
        TeachingTextBook teachingTextBook = new TeachingTextBook();
        teachingTextBook.setTextbookId(myTextBook.getTextbookId());
        teachingTextBook.setTextbookName(myTextBook.getTextbookName());
        intent.putExtra("teachingTextBook", teachingTextBook);
        intent.putExtra("type",2);
        getHoldingActivity().startActivity(intent);
    }
    /**
     * Deletes stored rows that the incoming list is about to replace. Items are keyed by
     * textbookId, so among duplicates the last item wins. A row is deleted when its textbookId is
     * a key and its subjectId matches that item's case-insensitively; gradeId is not compared. For
     * an item with id "12" and subject "3", rows (12, 3) are deleted and rows (12, 5) are kept.
     */
    void deleteSameData(List<MyTextBook> list)
    {
        HashMap<String,MyTextBook>myTextBooks=new HashMap<>();
        for(MyTextBook m:list)
        {
            myTextBooks.put(m.getTextbookId(),m);
        }
        List<MyTextBookDB> myTextBookDBList=SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().loadAll();
        for (int i = 0; i < myTextBookDBList.size(); i++) {
             MyTextBookDB myTextBookDB=myTextBookDBList.get(i);
            if(myTextBooks.containsKey(myTextBookDB.getTextbookId()))
            {
                // The map lookup is by exact key, so the textbookId comparison always holds and
                // the subject comparison decides. A stored row with a null subjectId fails that
                // comparison and is kept.
                if(myTextBooks.get(myTextBookDB.getTextbookId()).getTextbookId().
                        equalsIgnoreCase(myTextBookDB.getTextbookId())
                        &&myTextBooks.get(myTextBookDB.getTextbookId()).getSubjectId().
                        equalsIgnoreCase(myTextBookDB.getSubjectId()))
                {
                    SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().delete(myTextBookDB);
                }
            }
        }
    }
    /**
     * Replaces rows in the cache with the list and then shows it. The delete step must run before
     * insertInTx, or the same textbooks would be stored twice.
     */
    void initMyTextBook(List<MyTextBook> list)
    {
        for(int i=0;i<list.size();i++)
        {
            // A null subjectId becomes "" so that the list-side equalsIgnoreCase in deleteSameData
            // cannot throw and blank-subject queries find the row.
            if(list.get(i).getSubjectId()==null)
            {
                list.get(i).setSubjectId("");
            }
        }
        deleteSameData(list);
        SampleApplicationLike.getInstance().getDaoSession().getMyTextBookDBDao().insertInTx(MyTextBook.convertToMyTextBookListDB(list));
        mTeachingMyPaperAdapter.setData(list);
    }

    /**
     * Shows the list without touching the database.
     */
    void initMyTextBookList(List<MyTextBook> list)
    {
        mTeachingMyPaperAdapter.setData(list);
    }
    @Override
    public void onListBanner(String image, String ref) {

    }

    /**
     * Fills the grades from the presenter by position rather than by stage: indexes 0 to 6, 7 to
     * 10 and 11 to 13 go to the three buckets, and any index from 14 on is left out. A 14-grade
     * list splits 7, 4 and 3. Grade "4" is preselected and gradeId is set to it. Unlike initGrade,
     * this path neither writes the grade cache nor calls setGradeSelected.
     */
    @Override
    public void loadGradeDataSuccess(List<TeachingGrade> list) {
        Log.e("加载成功","加载成功666666666List<TeachingGrade>");
        listxiaoxue.clear();
        listzhongxue.clear();listgaozhong.clear();
        teachingGradelist=list;
        for(int i=0;i<list.size();i++)
        {
            Log.e("放进去","下标"+i);
            if(list.get(i).getGradeId().equalsIgnoreCase("4"))
            {
                list.get(i).setSelected("true");
                gradeId=list.get(i).getGradeId();
                tv_grade.setText(list.get(i).getGradeName());
            }
            if(i<=6)
            {
                Log.e("放进去小学","下标"+i);
                listxiaoxue.add(list.get(i));
            }else     if(i>6&&i<=10)
            {
                Log.e("放进去中学","下标"+i);
                listzhongxue.add(list.get(i));
            }
            else     if(i>10&&i<=13)
            {
                Log.e("放进去高中","下标"+i);
                listgaozhong.add(list.get(i));
            }
        }
    }


    /**
     * Closes the popup, switches gradeId, label and flags, loads textbooks for the new grade with
     * the old subjectId, and then rebuilds the tabs, which may change subjectId through
     * onSubjectSelected. teachingSubjectList must already be set, because initSubject reads its
     * size.
     */
    @Override
    public void onTeachingGradeSelected(String gradeId, String gradeName) {
        closePopupWindow();
        this.gradeId=gradeId;
        tv_grade.setText(gradeName);
        setGradeSelected(gradeId);
        loadMyTextBookListFromDbAndNetUpdate(gradeId,subjectId);
        initSubject(teachingSubjectList);
    }

    /**
     * Sets the flag on the matching grade in the full list, clears the others and saves the list
     * to the grade cache. It then clears every bucket flag and sets the flag on the first bucket
     * item with that id, returning as soon as it does.
     */
    void setGradeSelected(String gradeId)
    {
        Log.e("缓存数据","选中年级保存到数据库 年级名称预选前:"+gradeId);
        for(int i=0;i<teachingGradelist.size();i++)
        {
            if(teachingGradelist.get(i).getGradeId().equalsIgnoreCase(gradeId))
            {
                teachingGradelist.get(i).setSelected("true");
                Log.e("选中年级保存到数据库 年级名称：",teachingGradelist.get(i).getGradeName());
            }else {
                teachingGradelist.get(i).setSelected("false");
            }
        }
        FragmentInteractiveTeaching.saveTeachingGradeDb(teachingGradelist);

        for(int i=0;i<listxiaoxue.size();i++)
        {
            listxiaoxue.get(i).setSelected("false");
        }
        for(int i=0;i<listzhongxue.size();i++)
        {
            listzhongxue.get(i).setSelected("false");
        }
        for(int i=0;i<listgaozhong.size();i++)
        {
            listgaozhong.get(i).setSelected("false");
        }
        for(int i=0;i<listxiaoxue.size();i++)
        {
            if(listxiaoxue.get(i).getGradeId().equalsIgnoreCase(gradeId))
            {
                listxiaoxue.get(i).setSelected("true");
                Log.e("选中年级99999",listxiaoxue.get(i).getGradeName());
                return;
            }
        }
        for(int i=0;i<listzhongxue.size();i++)
        {
            if(listzhongxue.get(i).getGradeId().equalsIgnoreCase(gradeId))
            {
                listzhongxue.get(i).setSelected("true");
                Log.e("选中年级99999",listzhongxue.get(i).getGradeName());
                return;
            }
        }
        for(int i=0;i<listgaozhong.size();i++)
        {
            if(listgaozhong.get(i).getGradeId().equalsIgnoreCase(gradeId))
            {
                listgaozhong.get(i).setSelected("true");
                Log.e("选中年级99999",listgaozhong.get(i).getGradeName());
                return;
            }
        }

    }
    /**
     * Dismisses the popup if one exists and resumes the banner flag and closeBack. The popup
     * reference is kept, so later calls dismiss the same popup again.
     */
    void closePopupWindow()
    {
        Log.e("关闭","关闭ccccc");
        if (shaiXuanPopupWindow != null) {
            shaiXuanPopupWindow.dismiss();
            stopSlide=false;
            Log.e("关闭","关闭dddddddd");
            ((DisplayActivity)getHoldingActivity()).setCloseBack(false);
        }
    }

}
