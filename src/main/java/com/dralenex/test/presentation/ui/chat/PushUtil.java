/*
 * Turns incoming chat messages into one status-bar notification while the app is in the
 * background. The single eagerly created instance registers itself with MessageEvent, so update
 * receives each new message and hands it to PushNotify. PushNotify first pings every registered
 * Handler, then filters the message, builds a sender title and summary text, and shows or replaces
 * a notification under one fixed ID. The static pushNum and peerMap carry counts across messages
 * until resetPushNum clears them, while reset only cancels the visible notification. getGroupList
 * and getGroupInfo fetch groups asynchronously and record each group owner ID in groupInfoHashMap.
 */
package com.dralenex.test.presentation.ui.chat;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dralenex.test.R;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.presentation.ui.activities.DisplayActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 实现消息监听类，可以收到来消息时发送通知
 */
public class PushUtil implements Observer {
    /**
     * Handlers pinged for every incoming message through notifyMessageCount; the list is static
     * and shared, and setHandlerList swaps in the caller's list instead of appending to it.
     */
    private static List<Handler> handlerList = new ArrayList<>();

    public static List<Handler> getHandlerList() {
        return handlerList;
    }

    public static void setHandlerList(List<Handler> handlerList) {
        PushUtil.handlerList = handlerList;
    }

    /**
     * Sends an empty message with what 1000 to each handler in list order; PushNotify calls it
     * before any filtering, so handlers hear about null, own, foreground and custom messages too.
     */
    void notifyMessageCount(){
        for (int i = 0;i < handlerList.size();i++){
            handlerList.get(i).sendEmptyMessage(1000);
        }
    }

    /**
     * Used as a set (key equals value) so its size is the number of distinct conversations since
     * the last reset; messages from peers A, A, B leave size 2.
     */
    private static HashMap<String,String> peerMap = new HashMap<>();
    private static final String TAG = PushUtil.class.getSimpleName();
    /**
     * Every notification is posted under this one ID, so a new message replaces the previous
     * notification instead of stacking, and reset cancels it by the same ID.
     */
    private final int pushId = 1;
    /**
     * Running total of notified messages across all peers since the last resetPushNum.
     */
    private static int pushNum = 0;
    /**
     * 构造会话消息监听
     */
    private PushUtil() {
        // Only the static instance calls this constructor, so the observer is registered with
        // MessageEvent once, when the class is loaded.
        MessageEvent.getInstance().addObserver(this);
    }
    private static PushUtil instance = new PushUtil();
    public static PushUtil getInstance() {
        return instance;
    }
    //是否打开消息会话列表

    public static boolean isOpenMessage = false;
    /*
        群主id集合
     */
    public static HashMap<String,String> groupInfoHashMap = new HashMap<>();


    /**
     * Builds the notification for one message; the peer and count tallies are updated only after
     * the message passes every filter, so dropped messages never affect the summary.
     */
    private void PushNotify(final TIMMessage msg) {

        //每次收到消息数量计算
        notifyMessageCount();

        if (msg == null)
            return;
        //消息不是自己发送且应用不在前台进入可收到消息的页面
        if (!Foreground.get().isForeground()&&!msg.isSelf()) {

            //消息是自定义消息则不发通知，都应用定义
            if (MessageFactory.getMessage(msg) instanceof CustomMessage) {
                return;
            }

            Log.e("群组消息观察","发来消息的会话id："+msg.getConversation().getIdentifer());
            Log.e("群组消息观察","peer："+msg.getConversation().getPeer());

            // The factory may return null for message types it does not wrap, in which case
            // nothing is shown or counted.
            Message message = MessageFactory.getMessage(msg);
            if (message == null) return;

            //判断是否是群会话
            //是：获取群组名称/和人名/若没有群备注名端出
            //否：获取发消息人的名称


            String senderStr = "";
            // Small-icon resource for the notification, chosen by conversation type below.
            int id = 0;

            //群组消息
            if (message.getMessage().getConversation().getType() == TIMConversationType.Group) {

                //获取群组名
                GroupInfo.getInstance().getGroupName(message.getMessage().getConversation().getIdentifer());
                /*
                    观察
                 */
                String senderId = message.getMessage().getSenderProfile() != null ? message.getMessage().getSenderProfile().getIdentifier() : message.getMessage().getSender();
                Log.e("群组消息观察","群组发消息人的自己id："+senderId+"  ：：：会话id:"+message.getMessage().getConversation().getIdentifer());

                //如果发消息对象的profile中的id不在我的好有id中则直接返回,说明这个用户不在我的好友profile列表中
                if (!FriendshipInfo.getInstance().isFriend(senderId)){
                    // A group message from a non-friend ends here, before pushNum or peerMap
                    // change, so it neither notifies nor counts.
                    Log.e("群组消息观察","不是好友关系返回");
                    return;
                }

                //设置图标为群组会话消息的图标
                id = R.mipmap.icon_message_class;

                senderStr = "";
                //获得群组内成员的备注
                if (message.getMessage().getSenderGroupMemberProfile() != null){
                    senderStr = message.getMessage().getSenderGroupMemberProfile().getNameCard();
                }

                //如果群成员备注为空，则获得群成员昵称
                if(senderStr.equals("") && message.getMessage().getSenderProfile() != null) {
                    senderStr = message.getMessage().getSenderProfile().getNickName();
                }

                //群备注昵称为空，则获取sdk提供的标识type
                if(senderStr.equals(""))
                    senderStr = message.getSender();

            }else{
                id = R.mipmap.icon_contact_treacher_big;
                //获得发消息人的名字，备注>昵称>获取sdk提供的标识id
                FriendProfile friend = FriendshipInfo.getInstance().getProfile(message.getMessage().getSender());
                senderStr = friend.getName();
            }

            // Default notification body; the summary branches below may prefix it or replace it
            // entirely.
            String contentStr = message.getSummary();

            String peer = message.getMessage().getConversation().getPeer();

            //将不同声PeerID填入map中，最后会显示几个联系人发来消息
            peerMap.put(peer,peer);
            // Counting happens after peerMap.put, so the size check below already includes this
            // message's peer.
            pushNum ++;

            //如果不同联系人只有1个，则只显示单个联系人发来得消息数，否则显示总得消息数
            if (peerMap.size() == 1){
                //群消息推送
                if (message.getMessage().getConversation().getType() == TIMConversationType.Group){
                    // Single group peer: the title becomes the group name and the body is prefixed
                    // with the sender, e.g. "Alice : hello"; no count is shown in this case.
                    String sendName = senderStr;
                    senderStr = GroupInfo.getInstance().getGroupName(peer);
                    contentStr = sendName + " : " + contentStr;
                }else{
                    // Single private peer: the running count is appended to the sender name, so
                    // the third message from Bob titles the notification with Bob and 3.
                    senderStr += "("+pushNum+"条新消息)";
                }
            }else{
                // Several peers: a fixed title and a body built from peerMap.size() and pushNum,
                // e.g. after 2 messages from A and 1 from B it reports 2 contacts and 3 messages.
                senderStr = "智学课堂";
                contentStr = "有"+peerMap.size()+"个联系人给你发过来"+pushNum+"条新消息";
            }
            //发通知
            Log.d(TAG, "recv msg " + contentStr);

            NotificationManager mNotificationManager = (NotificationManager) SampleApplicationLike.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(SampleApplicationLike.getInstance().getApplication());

            // Services, the builder and the intent all use the application context, since this
            // code runs outside any activity.
            Intent notificationIntent = new Intent(SampleApplicationLike.getInstance().getApplication(), DisplayActivity.class);
                // SINGLE_TOP with CLEAR_TOP brings an existing DisplayActivity to the top instead
                // of stacking a new copy; the "message" extra marks the launch as coming from this
                // notification.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("message","message");

            PendingIntent intent =PendingIntent.getActivity(SampleApplicationLike.getInstance().getApplication(), 0,
                    notificationIntent, 0);


            // Set to true whenever a notification is posted; it is static so other code can read
            // it, and nothing in this class sets it back to false.
            isOpenMessage = true;
            mBuilder.setContentTitle(senderStr)//设置通知栏标题
                    .setContentText(contentStr)
                    .setContentIntent(intent) //设置通知栏点击意图
                    .setTicker(senderStr + ":" + contentStr) //通知首次出现在通知栏，带上升动画效果的
                    .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(id);

            Notification notify;
            notify = mBuilder.build();
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notify.flags |= Notification.FLAG_AUTO_CANCEL;

            // Reusing pushId replaces any notification already shown, so only the latest summary
            // is visible.
            mNotificationManager.notify(pushId, notify);
        }
    }

    /**
     * Restarts the summary tallies; the visible notification stays until reset cancels it.
     */
    public static void resetPushNum(){
        pushNum = 0;
        peerMap.clear();
    }

    /**
     * Cancels the notification by pushId; pushNum and peerMap are left as they are.
     */
    public void reset(){
        NotificationManager mNotificationManager = (NotificationManager) SampleApplicationLike.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(pushId);
    }
    @Override
    public void update(Observable observable, Object data) {
        // Only MessageEvent updates are handled; data is cast to TIMMessage, and a null payload is
        // ignored.
        if (observable instanceof MessageEvent) {

            //接受到新消息的通知
            TIMMessage msg = (TIMMessage) data;
            //弹出通知
            if (msg != null)
            PushNotify(msg);
        }

    }

    //拉群组
        public static void getGroupList(){

            // Asynchronous group fetch; onSuccess starts one detail request per returned group,
            // and onError only logs the code.
            TIMValueCallBack<List<TIMGroupBaseInfo>> callBack = new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int i, String s) {
                    Log.e("群组信息", "get gruop list failed: " + i + " desc");
                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupInfos) {
                    Log.e("群组信息", "get gruop list succ");
                    for (TIMGroupBaseInfo info :
                            timGroupInfos) {
                        Log.e("群组信息", "group id: " + info.getGroupId() + " group name: " + info.getGroupName() +
                                " group type: " + info.getGroupType());

                        //传入群组id获取群组详情信息
                        getGroupInfo(info.getGroupId());
                    }
                }
            };
            // Returns at once; the results arrive later in the callback.
            TIMGroupManager.getInstance().getGroupList(callBack);
        }

    //拉群组详情
    public static void getGroupInfo(String groupId){
        // getGroupDetailInfo takes a list, so the single ID is wrapped in a one-element list,
        // which is filled just before the request.
        ArrayList<String> groupList = new ArrayList<>();

        TIMValueCallBack<List<TIMGroupDetailInfo>> callBack = new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String s) {
                Log.e("群组信息", s + code);
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> groupInfos) {
                for (TIMGroupDetailInfo info
                        : groupInfos) {
                    Log.e("群组信息", "groupId: " + info.getGroupId()
                            + " group name: "
                            + info.getGroupName()
                            + " group owner: "
                            + info.getGroupOwner()
                            + " group create time: "
                            + info.getCreateTime()
                            + " group last info time: "
                            + info.getLastInfoTime()
                            + " group last msg time: "
                            + info.getLastMsgTime()
                            + " group member num: "
                            + info.getMemberNum()
                            + " group intrucdution num: "
                            + info.getGroupIntroduction());

                    //将群主id放入hash表
                    groupInfoHashMap.put(info.getGroupOwner(),info.getGroupOwner());

                    //获取群组里的简介内容情况（教室id，班主任id，班主任姓名）
                    try{
                        // The introduction is split on single spaces and fields 2, 3 and the last
                        // are read; a null or shorter introduction throws, the exception is
                        // logged, and the loop continues with the next group.
                        String introduction =  info.getGroupIntroduction();
                        Log.e("简介","内容:"+introduction);
                        String[] introductions = introduction.split(" ");
                        String classRoomId = introductions[2];
                        String treachId = introductions[3];
                        String treachName = introductions[introductions.length-1];

                    }catch (Exception e){
                        Log.e("简介","报错");
                    }


                }
            }
        };
        groupList.add(groupId);
        // Asynchronous; the logging and owner map update happen later in onSuccess.
        TIMGroupManager.getInstance().getGroupDetailInfo(groupList,callBack);
    }

}
