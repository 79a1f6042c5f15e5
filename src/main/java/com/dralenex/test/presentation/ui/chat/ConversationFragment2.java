/*
 * Lists IM conversations. Each resume asks FriendshipEvent and GroupEvent to reload, then
 * refresh() rebuilds the list from TIMManager, keeps only conversations whose last message has a
 * nonzero time, sorts them newest first and hands them to MessageTitleAdapter2. While the view
 * exists the fragment also observes MessageEvent, so each incoming or outgoing message triggers
 * another refresh. The MessageTLSView callbacks open ChatActivity with the peer id, name and type,
 * and the teacher tab replaces this fragment with FragmentContactTLS.
 */
package com.dralenex.test.presentation.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralenex.test.R;
import com.dralenex.test.presentation.ui.BaseLoadDataFragment;
import com.dralenex.test.presentation.ui.adapter.MessageTitleAdapter2;
import com.dralenex.test.presentation.ui.fragments.FragmentContactTLS;
import com.dralenex.test.presentation.view.MessageTLSView;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * IM 会话列表（消息/老师切换条的“消息”一边）：老师单聊和班级群，最新的在上，带未读数。
 * 有新消息时重新列出。
 */
public class ConversationFragment2 extends BaseLoadDataFragment implements MessageTLSView, Observer {

    private RecyclerView ryv_message_details;
    private LinearLayout ll_nomsg;
    private View rl_modulename_refresh;
    private MessageTitleAdapter2 mMessageTitleAdapter2;
    /**
     * Replaced by a new list on each refresh rather than changed in place; the adapter receives
     * the new list through setData.
     */
    private List<Conversation> mConversationList = new ArrayList<>();

    public static ConversationFragment2 newInstance() {
        return new ConversationFragment2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("消息");
        ((TextView) view.findViewById(R.id.tv_msg)).setTextColor(getResources().getColor(R.color.color_3392e1));
        ((ImageView) view.findViewById(R.id.iv_msg)).setImageResource(R.mipmap.icon_message_bar_msg_press);
        ll_nomsg = (LinearLayout) view.findViewById(R.id.ll_nomsg);
        rl_modulename_refresh = view.findViewById(R.id.rl_modulename_refresh);
        ryv_message_details = (RecyclerView) view.findViewById(R.id.ryv_message_details);
        ryv_message_details.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageTitleAdapter2 = new MessageTitleAdapter2(getHoldingActivity(), this, mConversationList);
        ryv_message_details.setAdapter(mMessageTitleAdapter2);
        view.findViewById(R.id.ll_bar_teacher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入老师列表
                removeFragmentNotCloseActivity();
                addFragment(FragmentContactTLS.newInstance(""));
            }
        });
        // Added here and removed in onDestroyView, so refresh, which touches these views, is only
        // triggered by messages while the views exist.
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 好友和群资料可能在 IM 登录后才有，先读一次再列出
        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();
        // The two loads report through callbacks, so this refresh may run before the caches
        // update; names loaded later show up on the next refresh.
        refresh();
    }

    /**
     * 列出有消息的会话，按最后一条消息的时间倒序
     */
    void refresh() {
        List<Conversation> list = new ArrayList<>();
        // Conversations are read by index from 0 to count minus 1, and wrapping each one reads its
        // last message.
        long cnt = TIMManager.getInstance().getConversationCount();
        for (long i = 0; i < cnt; i++) {
            TIMConversation timConversation = TIMManager.getInstance().getConversationByIndex(i);
            Conversation conversation = new Conversation(timConversation);
            // Leaves out conversations with no recognised last message, whose time is 0.
            if (conversation.getLastMessageTime() > 0) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation lhs, Conversation rhs) {
                // Orders by descending last-message time: for times 100 and 200, compare(100, 200)
                // returns 1, so 200 comes first. Equal times keep their order because
                // Collections.sort is stable.
                return lhs.getLastMessageTime() < rhs.getLastMessageTime() ? 1 : (lhs.getLastMessageTime() > rhs.getLastMessageTime() ? -1 : 0);
            }
        });
        mConversationList = list;
        mMessageTitleAdapter2.setData(mConversationList);
        // With an empty list the "no message" layout shows and the list area hides; otherwise the
        // reverse.
        ll_nomsg.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rl_modulename_refresh.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent notifies once per message, so a batch of n messages causes n refreshes.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void gotoC2C(String identify, String name, String type) {
        gotoChatActivity(identify, name, type);
    }

    @Override
    public void gotoGroup(String identify, String groupName, String groupType, String groupAvatar) {
        // Group chats always pass type "group"; groupType and groupAvatar are not forwarded.
        gotoChatActivity(identify, groupName, "group");
    }

    /**
     * The name goes under the key "teacherName" for groups as well as single chats.
     */
    void gotoChatActivity(String identify, String name, String type) {
        Intent intent = new Intent(getHoldingActivity(), ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("teacherName", name);
        intent.putExtra("type", type);
        getHoldingActivity().startActivity(intent);
    }
}
