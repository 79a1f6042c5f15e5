/*
 * Backend stand-in: message rooms (school notices, class rooms with a teacher), their messages,
 * read/delivered state per member, replies and the contact list. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Store.array;
import static stubserver.Store.obj;
import static stubserver.Store.objects;
import static stubserver.Store.s;

class MessageHandlers {

    static void register(Router r, final Store store) {
        r.on("message/queryMessageList", req -> {
            String member = req.str("memberId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject room : rooms(store, member, req.header("orgId"))) {
                List<JsonObject> messages = objects(room.getAsJsonArray("messages"));
                JsonObject last = messages.isEmpty() ? new JsonObject() : messages.get(messages.size() - 1);
                int unread = unread(room, member);
                String key = req.str("keyWord");
                if ((!req.str("roomType").isEmpty() && !req.str("roomType").equals(s(room, "roomType")))
                        || ("0".equals(req.str("readStatus")) && unread == 0) || ("1".equals(req.str("readStatus")) && unread > 0)
                        || (!key.isEmpty() && !s(room, "title").contains(key) && !s(last, "content").contains(key))) {
                    continue;
                }
                JsonObject m = obj("roomId", s(room, "roomId"), "roomType", s(room, "roomType"), "title", s(room, "title"),
                        "content", s(last, "content"), "sendTime", s(last, "senderTime"), "unReadCount", "" + unread,
                        "isReply", s(room, "isReply"));
                m.add("attach", attach(store, room));
                list.add(m);
            }
            list.sort((a, b) -> s(b, "sendTime").compareTo(s(a, "sendTime")));
            int size = Math.max(req.num("pageSize", 10), 1);
            JsonObject o = obj("pageTotalCount", "" + list.size(), "pageTotalPage", "" + (list.size() + size - 1) / size);
            o.add("messageList", array(Store.page(list, req.num("pageNo", 1), size)));
            return o;
        });
        r.on("message/queryMessageDetail", req -> {
            String receiver = req.str("receiverId");
            JsonObject room = room(store, req.str("roomId"), receiver);
            JsonArray messages = new JsonArray();
            for (JsonObject m : objects(room.getAsJsonArray("messages"))) {
                // queryType "1": only what this member has not been handed yet (the app keeps the rest)
                if (receiver.equals(s(m, "senderId")) || ("1".equals(req.str("queryType")) && has(m, "deliveredTo", receiver))) {
                    continue;
                }
                mark(m, "deliveredTo", receiver);
                messages.add(obj("senderId", s(m, "senderId"), "senderName", s(m, "senderName"),
                        "content", s(m, "content"), "senderTime", s(m, "senderTime")));
            }
            JsonObject attach = attach(store, room);
            JsonObject o = obj("roomId", s(room, "roomId"), "roomType", s(room, "roomType"), "title", s(room, "title"),
                    "clazzId", s(attach, "clazzId"), "clazzName", s(attach, "clazzName"),
                    "teacherId", s(attach, "teacherId"), "teacherName", s(attach, "teacherName"));
            o.add("attach", attach);
            o.add("messages", messages);
            return o;
        });
        r.on("message/updateMessageReadStatus", req -> {
            JsonObject room = room(store, req.str("roomId"), req.str("receiverId"));
            if ("1".equals(req.str("readStatus"))) {
                for (JsonObject m : objects(room.getAsJsonArray("messages"))) {
                    mark(m, "readBy", req.str("receiverId"));
                }
            }
            return "" + unread(room, req.str("receiverId"));
        });
        r.on("message/queryMessageCountByReadStatus", req -> {
            String receiver = req.str("receiverId");
            int n = 0;
            for (JsonObject room : rooms(store, receiver, req.header("orgId"))) {
                int unread = unread(room, receiver);
                n += "1".equals(req.str("readStatus")) ? room.getAsJsonArray("messages").size() - unread : unread;
            }
            return obj("receiverId", receiver, "readStatus", req.str("readStatus"), "count", "" + n);
        });
        r.on("message/replyMessage", req -> {
            String sender = req.str("studentId");
            JsonObject room = room(store, req.str("roomId"), sender);
            if (!"true".equals(s(room, "isReply"))) {
                throw new Router.Fail("21", "该消息不能回复");
            }
            if (req.str("content").isEmpty()) {
                throw new Router.Fail("9", "消息内容不能为空");
            }
            JsonObject m = obj("senderId", sender, "senderName", req.str("userName").isEmpty() ? store.nameOf(sender) : req.str("userName"),
                    "content", req.str("content"), "senderTime", Store.now(), "receiverId", req.str("receiverId"));
            mark(m, "readBy", sender);
            room.getAsJsonArray("messages").add(m);
            return "发送成功";
        });
        r.on("message/queryRelationList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject room : rooms(store, req.str("memberId"), req.header("orgId"))) {
                JsonObject attach = attach(store, room);
                if (!"1".equals(s(room, "roomType")) && s(attach, "teacherName").contains(req.str("memberNameKeyWord"))) {
                    JsonObject item = obj("roomId", s(room, "roomId"), "memberName", s(attach, "teacherName"));
                    item.add("attach", attach);
                    list.add(item);
                }
            }
            int size = Math.max(req.num("pageSize", 10), 1);
            JsonObject o = obj("pageNo", "" + req.num("pageNo", 1), "pageSize", "" + size, "pageTotalCount", "" + list.size(),
                    "pageTotalPage", "" + (list.size() + size - 1) / size);
            o.add("relationList", array(Store.page(list, req.num("pageNo", 1), size)));
            return o;
        });
    }

    /**
     * IM login token (tlsToken): Base64 of {"sig", "friends", "groups"}. The in-process IM stand-in
     * reads its friends (the teachers of the student's schools) and groups (their classes) from it.
     */
    static String imToken(Store store, String passportId, String sig) {
        JsonArray friends = new JsonArray();
        JsonArray groups = new JsonArray();
        Set<String> teacherIds = new LinkedHashSet<>();
        for (JsonObject a : store.accountsOf(passportId)) {
            for (JsonObject c : store.classes.values()) {
                if (!s(a, "merchantId").equals(s(c, "merchantId"))) {
                    continue;
                }
                String tid = s(c, "teacherId");
                String tname = s(store.teachers.get(tid), "teacherName");
                if (teacherIds.add(tid)) {
                    friends.add(obj("identifier", tid, "nickName", tname, "remark", ""));
                }
                // introduction: "班级 科目 教室id 老师id 老师姓名", split on spaces by the app
                groups.add(obj("groupId", s(c, "clazzId"), "groupName", s(c, "clazzName"), "owner", tid,
                        "introduction", s(c, "clazzName") + " " + s(c, "subjectName") + " " + s(c, "clazzId") + " " + tid + " " + tname));
            }
        }
        JsonObject o = obj("sig", sig, "friends", friends, "groups", groups);
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Rooms a student (account id, or a passport through its accounts) belongs to, in one school if orgId is set. */
    private static List<JsonObject> rooms(Store store, String member, String orgId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : store.rooms.values()) {
            if (isMember(store, room, member) && (orgId.isEmpty() || orgId.equals(s(room, "merchantId")))) {
                list.add(room);
            }
        }
        return list;
    }

    private static JsonObject room(Store store, String roomId, String member) {
        JsonObject room = store.rooms.get(roomId);
        if (room == null || !isMember(store, room, member)) {
            throw new Router.Fail("22", "消息不存在");
        }
        return room;
    }

    private static boolean isMember(Store store, JsonObject room, String member) {
        for (JsonObject a : store.accountsOf(member)) {
            if (room.getAsJsonArray("members").contains(new JsonPrimitive(s(a, "studentIdinMerchant")))) {
                return true;
            }
        }
        return false;
    }

    private static int unread(JsonObject room, String member) {
        int n = 0;
        for (JsonObject m : objects(room.getAsJsonArray("messages"))) {
            n += member.equals(s(m, "senderId")) || has(m, "readBy", member) ? 0 : 1;
        }
        return n;
    }

    private static boolean has(JsonObject m, String set, String id) {
        return m.has(set) && m.getAsJsonArray(set).contains(new JsonPrimitive(id));
    }

    private static void mark(JsonObject m, String set, String id) {
        if (!m.has(set)) {
            m.add(set, new JsonArray());
        }
        if (!has(m, set, id)) {
            m.getAsJsonArray(set).add(id);
        }
    }

    /** teacher / class / subject of a room. */
    private static JsonObject attach(Store store, JsonObject room) {
        JsonObject c = store.classes.get(s(room, "clazzId"));
        JsonObject t = store.teachers.get(s(room, "teacherId"));
        return obj("teacherId", s(room, "teacherId"), "teacherName", s(t, "teacherName"), "clazzId", s(room, "clazzId"),
                "clazzName", s(c, "clazzName"), "subjectName", s(c, "subjectName"));
    }
}
