// Stand-in for the Tencent IM SDK: groups kept in memory (id, owner, members); results on the main looper.
package com.tencent.imsdk;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Any group type is accepted because createGroup never reads the type or name in CreateGroupParam,
 * whereas in the IM service the type decides how joining and messaging work.
 */
public class TIMGroupManager {
    static final int ERR_NOT_MEMBER = 10007;
    static final int ERR_NO_GROUP = 10010;
    static final int ERR_NOT_OWNER = 10004;
    /** The code callers check when the group id is taken. */
    static final int ERR_GROUP_ID_IN_USE = 10021;

    private static final TIMGroupManager instance = new TIMGroupManager();
    /** Also written by the game server's thread (openGroup). */
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private int nextId = 1;

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public static class CreateGroupParam {
        final String type;
        final String name;
        String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    private static class Group {
        String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String owner) {
            this.owner = owner;
            members.add(owner);
        }
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        String self = TIMManager.getInstance().getLoginUser();
        String id = param.groupId != null ? param.groupId : "@group#" + nextId++;
        int code = self.isEmpty() ? TIMManager.ERR_NOT_LOGGED_IN : groups.containsKey(id) ? ERR_GROUP_ID_IN_USE : 0;
        if (code == 0) {
            groups.put(id, new Group(self));
        }
        TIMManager.answer(code, "group id in use", cb, id);
    }

    /** The IM service's server side: a game server opens a room's group, which players then join. */
    public void openGroup(String groupId) {
        groups.putIfAbsent(groupId, new Group("admin"));
    }

    /**
     * A join takes effect at once for any existing group, and the reason argument is ignored; in
     * the IM service, a request to join can wait for approval, depending on the group's type and
     * settings.
     */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        String self = TIMManager.getInstance().getLoginUser();
        Group group = groups.get(groupId);
        int code = self.isEmpty() ? TIMManager.ERR_NOT_LOGGED_IN : group == null ? ERR_NO_GROUP : 0;
        if (code == 0) {
            group.members.add(self);
        }
        TIMManager.answer(code, "group request refused", cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        String self = TIMManager.getInstance().getLoginUser();
        int code = checkMember(groupId, self);
        if (code == 0) {
            groups.get(groupId).members.remove(self);
        }
        TIMManager.answer(code, "group request refused", cb);
    }

    public void deleteGroup(String groupId, TIMCallBack cb) {
        int code = checkOwner(groupId);
        if (code == 0) {
            groups.remove(groupId);
        }
        TIMManager.answer(code, "group request refused", cb);
    }

    /** Backs TIMGroupManagerExt.modifyGroupOwner: 0 when the logged-in owner handed the group on. */
    public int changeOwner(String groupId, String newOwner) {
        int code = checkOwner(groupId);
        if (code == 0) {
            Group group = groups.get(groupId);
            group.owner = newOwner;
            group.members.add(newOwner);
        }
        return code;
    }

    int checkMember(String groupId, String user) {
        Group group = groupId == null ? null : groups.get(groupId);
        if (user.isEmpty()) return TIMManager.ERR_NOT_LOGGED_IN;
        if (group == null) return ERR_NO_GROUP;
        return group.members.contains(user) ? 0 : ERR_NOT_MEMBER;
    }

    private int checkOwner(String groupId) {
        String self = TIMManager.getInstance().getLoginUser();
        int code = checkMember(groupId, self);
        return code == 0 && !self.equals(groups.get(groupId).owner) ? ERR_NOT_OWNER : code;
    }
}
