/*
 * Shows the student's message rooms in a RecyclerView, loading them page by page from
 * MessageTitlePresenter. Every page that arrives is merged into mLinkedHashMap, keyed by room id,
 * so a room that comes back replaces its older copy instead of being shown twice. From the second
 * load on, the visible list is rebuilt from that map and sorted newest first. Loading more raises
 * pageNo up to the total page count the server reports. onResume re-fetches the page that holds
 * the last tapped item. Tapping an item opens a detail or chat activity. pageNo, isLoadMore and
 * tempMessageTitle are shared by the request code and the presenter callbacks.
 */
package com.dralenex.test.presentation.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralenex.test.R;
import com.dralenex.test.domain.model.MessageTitle;
import com.dralenex.test.presentation.presenters.MessageTitlePresenter;
import com.dralenex.test.presentation.presenters.UpdateMessageReadStatusPresenter;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.activities.MessageChatActivity;
import com.dralenex.test.presentation.ui.activities.MessageDetailActivity;
import com.dralenex.test.presentation.ui.adapter.MessageTitleAdapter;
import com.dralenex.test.presentation.ui.widget.common.loadingView.LoadingView;
import com.dralenex.test.presentation.util.UserInfoUtil;
import com.dralenex.test.presentation.view.MessageView;
import com.dralenex.test.presentation.view.UpdateMessageStatusView;
import com.dralenex.test.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*消息服务*/
public class FragmentMessage extends BaseLoadDataFragment implements MessageView,UpdateMessageStatusView,
        BGARefreshLayout.BGARefreshLayoutDelegate{
    private RecyclerView ryv_message_details;
    private RelativeLayout rl_contact;
    private RelativeLayout rl_message;
    /**
     * This is the list handed to the adapter. It is cleared and refilled in place on every
     * successful load.
     */
    private List<MessageTitle.Message> listTotal;
    public MessageTitleAdapter messageTitleAdapter;
    private ImageButton ib_buck;
    private BGARefreshLayout rl_modulename_refresh;
    private LinearLayoutManager layoutManager;
    private MessageTitlePresenter mMessageTitlePresenter;
    private UpdateMessageReadStatusPresenter mUpdateMessageReadStatusPresenter;
    private TextView tv_title;
    /**
     * Set when a load-more starts and cleared when a result arrives. showNodata uses it to undo
     * the page increment made for a load-more that came back empty.
     */
    private boolean isLoadMore;
    /**
     * Starts at 1, so the first onResume asks for page 1: 1 % 10 is not 0, and 1 / 10 + 1 = 1.
     */
    private int historyClickItemPosition = 1;//点击具体的消息界面的历史位置
    private int pageNo = 1;//分页用默认加载首页数据 ,以后每加载一页相加
    private int pageSize = 10;//每页的个数(默认十个)
    /**
     * Holds the last result received. refreshIncrementPage reads the total page count from it.
     */
    private MessageTitle tempMessageTitle;//临时用来加载分页数据的MessageTitle;
    //LinkedHashMap为数据缓存利用key的唯一特性去除重复
    private LinkedHashMap<String,MessageTitle.Message> mLinkedHashMap = new LinkedHashMap<>();
    /**
     * 消息服务实例化
     */
    public static  FragmentMessage newInstance(String studentId) {
        FragmentMessage fragmentMessage = new FragmentMessage();
        Bundle b = new Bundle();
        b.putString("studentId",studentId);
        fragmentMessage.setArguments(b);
        return fragmentMessage;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        listTotal = new ArrayList<>();
        rl_modulename_refresh = (BGARefreshLayout)view.findViewById(R.id.rl_modulename_refresh);
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        loadingView = (LoadingView)view.findViewById(R.id.lv_loading);
        ryv_message_details = (RecyclerView)view.findViewById(R.id.ryv_message_details);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryv_message_details.setLayoutManager(layoutManager);

        mMessageTitlePresenter = new MessageTitlePresenter(this);
        mUpdateMessageReadStatusPresenter = new UpdateMessageReadStatusPresenter(this);

        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView starts no request, so the list is fetched here, both when the screen first
        // appears and each time the user returns from a detail or chat activity.
        refreshSpecfied();
    }

    void refreshSpecfied(){
        RecyclerView.LayoutManager lm = ryv_message_details.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            llm.findLastVisibleItemPosition();
            llm.findFirstVisibleItemPosition();

            // 根据上次点击的位置计算所在页
            int tempPageNo;
            // This is a ceiling division of the clicked position by pageSize. With a page size of
            // 10, position 20 gives 20 / 10 = 2, and position 25 gives 25 / 10 + 1 = 3.
            if(historyClickItemPosition % pageSize == 0){
                tempPageNo = (historyClickItemPosition) / pageSize;
            }else{
                tempPageNo = (historyClickItemPosition) / pageSize + 1;
            }
            Log.e("zx检测到的坐标"," historyClickItemPosition:" + historyClickItemPosition + " tempPageNo : " + tempPageNo + " pageNo:" + pageNo);
            //请求消息
            mMessageTitlePresenter.loadData("",
                    UserInfoUtil.instance().getStudentId(), "", "1",
                    "", "", "",
                    pageSize + "",  tempPageNo+"", UserInfoUtil.instance().getOrgId(),"0",false);
        }
    }
    /**
     * 刷新
     */
    private void initRefreshLayout() {
        // Pull-down refresh is switched off, so the refresh layout is only used for loading more,
        // and onBGARefreshLayoutBeginRefreshing stays empty.
        rl_modulename_refresh.setPullDownRefreshEnable(false);
        rl_modulename_refresh.setDelegate(this);
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(getContext(), true);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.color_3392e1);
        moocStyleRefreshViewHolder.setOriginalImage(R.mipmap.icon);
        rl_modulename_refresh.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }
    @Override
    public void loadDataSuccess(MessageTitle messageTitle) {
        tempMessageTitle = messageTitle;
        Log.e("zx简书简书简书集合数据数量页数","总子项数:" + messageTitle.getPageTotalCount() +" 总页数数量:" + messageTitle.getPageTotalPage() + " 当前页数:" +pageNo);
        // This branch runs on the first load, and again after showNodata has dropped the adapter.
        // It shows rooms in the order the server sent them, without sorting. The map is not
        // cleared here, so rooms from before an empty result remain in it.
        if(messageTitleAdapter == null){
            Log.e("zx加载成功111111111","加载成功1111111111111");
            listTotal.clear();
            for(int i = 0;i < messageTitle.getMessageList().size();i++){
                MessageTitle.Message m = messageTitle.getMessageList().get(i);
                Log.e("第一次加载空空zx加载到的消息:",
                        m.getRoomId() + " content:"
                                + m.getTitle() + " 未读消息数:" + m.getUnReadCount() + "  roomType:" + m.getRoomType());
                // Every room is recorded in the map so that later pages can replace it by room id.
                mLinkedHashMap.put(m.getRoomId(), m);
            }
            listTotal.addAll(messageTitle.getMessageList());
            messageTitleAdapter = new MessageTitleAdapter(getContext(),this);
            ryv_message_details.setAdapter(messageTitleAdapter);
            messageTitleAdapter.setData(listTotal);
        } else {
            for(int i = 0;i < messageTitle.getMessageList().size();i++){
                MessageTitle.Message m = messageTitle.getMessageList().get(i);
                Log.e("一次以上加载zx加载到的消息:", m.getRoomId() + " title:"
                        + m.getTitle()
                        + "content:" + m.getContent() + "  未读消息数:" + m.getUnReadCount() + "  roomType:" + m.getRoomType());

                mLinkedHashMap.put(m.getRoomId(), m);
            }
            // The list is rebuilt from the map. A room id seen again keeps its first slot but
            // takes the newest object, and the sort below then puts everything in order of send
            // time.
            listTotal.clear();
            Set<Map.Entry<String, MessageTitle.Message>> entrySet = mLinkedHashMap.entrySet();
            for(Map.Entry<String,MessageTitle.Message> entry : entrySet){
                listTotal.add(entry.getValue());
            }
            sortListByTime(listTotal);
            messageTitleAdapter.setData(listTotal);
        }
        // Both refresh indicators are closed, and the load-more flag is cleared, whichever kind of
        // request produced this result.
        rl_modulename_refresh.endRefreshing();
        rl_modulename_refresh.endLoadingMore();
        isLoadMore = false;
    }
    /**
     * Sorts newest first. If m1 was sent earlier than m2, compare returns 1 and m1 goes after m2.
     * For example, 10:05 comes before 09:30. The times are compared directly rather than
     * subtracted, so no long difference is cast to int.
     */
    void sortListByTime(List<MessageTitle.Message> ls){
        Collections.sort(ls, new Comparator<MessageTitle.Message>() {
            @Override
            public int compare(MessageTitle.Message m1, MessageTitle.Message m2) {
                Date m1Time = TimeUtils.strParseDate(m1.getSendTime());
                Date m2Time = TimeUtils.strParseDate(m2.getSendTime());
                if(m1Time.getTime() < m2Time.getTime()){
                    return 1;
                }else if(m1Time.getTime() > m2Time.getTime()){
                    return -1;
                }else {
                    return 0;
                }

            }
        });
    }
    @Override
    public void gotoMessageDetailFragment(int position,String roomId,String title,String isReply) {
        // The position is recorded so that onResume reloads the page this item came from.
        historyClickItemPosition = position;

        gotoMessageDetailActivity(roomId,title,isReply);
    }
    void gotoMessageDetailActivity(String roomId,String title,String isReply){
        Intent intent = new Intent(getHoldingActivity(), MessageDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title",title);
        intent.putExtra("isReply",isReply);
        getHoldingActivity().startActivity(intent);
    }
    @Override
    public void gotoMessageChatFragment(int position,String roomId,String title,String isReply,
                                        String teacherName,String subjectName) {
        historyClickItemPosition = position;
        gotoMessageChatActivity(roomId,title,isReply,teacherName,subjectName);
    }

    void gotoMessageChatActivity(String roomId,String title,String isReply,String teacherName,String subjectName){
        Intent intent = new Intent(getHoldingActivity(), MessageChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("title",title);
        intent.putExtra("isReply",isReply);
        intent.putExtra("teacherName",teacherName);
        intent.putExtra("subjectName",subjectName);
        getHoldingActivity().startActivity(intent);
    }
    /**
     * 发送查询消息状态的广播
     */
    void sendQueryMessageStatusBroadCast(){
        // Only updateMessageStatusSuccess calls this. The broadcast asks whatever listens for this
        // action to fetch the unread count again.
        Intent intent = new Intent();
        intent.setAction("action.querymessage.noread.count");
        getContext().sendBroadcast(intent);
    }
    @Override
    public void showProgress() {
        // The loading view is touched only when pageIsExist reports true, so callbacks from a
        // finished request do not touch the view after the page has gone.
        if(pageIsExist()) {
            loadingView.startLoading();
        }
    }

    @Override
    public void hideProgress() {
        if(pageIsExist()) {
            loadingView.finishLoading();
            rl_modulename_refresh.endLoadingMore();
        }
    }

    @Override
    public void showNodata() {
        if(pageIsExist()) {
            //如果结束了加载更多将页数自减回来
            if(isLoadMore){
                pageNo--;
            }else{
                loadingView.loadingEmpty();
                ryv_message_details.setAdapter(null);
                messageTitleAdapter = null;
                rl_modulename_refresh.endLoadingMore();
            }
            isLoadMore = false;
        }
    }
    /**
     * 刷新请求消息
     */
    private void refresh() {
        mMessageTitlePresenter.loadData("",
                UserInfoUtil.instance().getStudentId(), "", "1",
                "", "", "",
                pageSize + "",  pageNo+"", UserInfoUtil.instance().getOrgId(),"0",false);
    }
    /**
     * 加载更多
     */
    private void refreshLoadMore() {
        // This asks for the current pageNo again with the load-more flag set. It is used when the
        // page total is unknown or the last page has been reached, so the loaded rooms are still
        // refreshed.
        mMessageTitlePresenter.loadData("",
                UserInfoUtil.instance().getStudentId(), "", "1",
                "", "", "",
                pageSize + "",  pageNo+"", UserInfoUtil.instance().getOrgId(),"0",true);
    }
    /**
     * 根据总页数和子项总数量加载更多数据
     */
    private void refreshIncrementPage() {
        //首先判断分页数据是否是正确的
        if(tempMessageTitle ==null){
            Log.e("收到的消息数据为空不能分页加载数据","tempMessageTitle数据为空不能分页加载数据");
            refreshLoadMore();
            mHandler.sendEmptyMessage(1);
        }else if(TextUtils.isEmpty(tempMessageTitle.getPageTotalPage())){
            mHandler.sendEmptyMessage(1);
            refreshLoadMore();
            Log.e("收到的消息消息分页总页数为空","消息分页总页数为空");
        }else {
            try {
                // If totalPage is "3": when pageNo is 3, page 3 is fetched again and load-more
                // ends; when pageNo is 2, pageNo becomes 3 and page 3 is requested. A total that
                // is not a number is caught and logged, no request is sent, and the indicator is
                // left to the layout.
                int totalPage = Integer.parseInt(tempMessageTitle.getPageTotalPage());
                if(pageNo >= totalPage){//已经是最后一页了
                    refreshLoadMore();
                    Log.e("收到的消息消息列表已经是最后一页","消息列表已经是最后一页 pageNo:" + pageNo + " 总页数:" + tempMessageTitle.getPageTotalPage());
                    //加载更多已经结束
                    mHandler.sendEmptyMessage(1);
                    Log.e("收到的消息结束加载更多","结束加载更多");
                }else {
                    pageNo++;
                    mMessageTitlePresenter.loadData("",
                            UserInfoUtil.instance().getStudentId(), "", "1",
                            "", "", "",
                            pageSize + "", pageNo + "", UserInfoUtil.instance().getOrgId(), "0", true);
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("转换分页数据出错",e.getMessage());
            }
        }
    }

    /**
     * Every message, whatever its contents, just closes the load-more indicator.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            rl_modulename_refresh.endLoadingMore();
        }
    };
    @Override
    public void startUpdateMessageStatusDialog() {

    }

    @Override
    public void stopUpdateMessageStatusDialog() {

    }

    @Override
    public void updateMessageStatusSuccess() {
        // When a read status update succeeds, a broadcast is sent so that the unread count is
        // queried again.
        sendQueryMessageStatusBroadCast();
    }

    @Override
    public void updateMessageStatusError(String errors, String msg) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadMore is set before the request so that showNodata can tell a load-more result from
        // a normal load. Returning true lets the layout stay in its loading-more state until
        // endLoadingMore is called.
        isLoadMore = true;
        refreshIncrementPage();
        return true;
    }
}
