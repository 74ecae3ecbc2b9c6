/*
 * Posts message-related requests: loading the message, meeting, group and wipe centres for a user,
 * sending a group message and deleting one. Each method builds XmlParamBuilder fields starting
 * with username and posts them through HttpClient.post with a handler given the bean class to
 * decode into, which reports to the caller's ResultCallback. sendGroupMessage alone leaves fields
 * out when they are unset.
 */
package cn.com.cyvono.xhhospital.api;

import android.text.TextUtils;

import cn.com.cyvono.xhhospital.bean.GroupMessageBean;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.bean.MessageCenterBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.WipeMessageBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

public class MessageApi {
    public static void getMessageCenter(String username, ResultCallback<MessageCenterBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder().appendXml("username", username);
        HttpClient.post("XHApp!getMessageCenter", builder.build(), new MessageCenterHandler(MessageCenterBean.class, callback));
    }

    public static void getMeetCenterNew(String username, ResultCallback<MeetingListBean> callback) {
        // Posts to Meet!meetCenterNew, whereas MeetingApi.getMeetCenter uses Meet!meetCenter_v2;
        // both decode a MeetingListBean.
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username);
        HttpClient.post("Meet!meetCenterNew", builder.build()
                , new MeetingListCallback(MeetingListBean.class, callback));
    }

    public static void getGroupCenter(String username, ResultCallback<GroupMessageBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username);
        HttpClient.post("XHApp!getGroupCenter", builder.build()
                , new GroupMessageCallback(GroupMessageBean.class, callback));
    }

    public static void getWipeCenter(String username, ResultCallback<WipeMessageBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username);
        HttpClient.post("XHApp!getWipeCenter", builder.build()
                , new WipeMessageCallback(WipeMessageBean.class, callback));
    }

    public static void sendGroupMessage(String username, long createTime, long expireTime,
                                        String groupId, String persons, String content, ResultCallback<SimpleBean> callback) {
        // username and content always go out; e.g. createTime 0, a non-zero expireTime, an empty
        // groupId and non-empty persons send username, content, time and person.
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("content", content);
        // 0 means unset for both times; createTime is sent as date and expireTime as time.
        if (createTime != 0) {
            builder.appendLong("date", createTime);
        }
        if (expireTime != 0) {
            builder.appendLong("time", expireTime);
        }
        // TextUtils.isEmpty is true for null and for "", so either omits the field; groupId is
        // sent under the name groupname.
        if (!TextUtils.isEmpty(groupId)) {
            builder.appendXml("groupname", groupId);
        }
        if (!TextUtils.isEmpty(persons)) {
            builder.appendXml("person", persons);
        }
        HttpClient.post("XHApp!getGroupSend", builder.build(), new GroupSendHandler(SimpleBean.class, callback));
    }

    public static void deleteGroupMessage(String username, String id, ResultCallback<SimpleBean> callback) {
        // The message id goes out under the name pk.
        HttpClient.post("XHApp!getGroupMessageDel", new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("pk", id)
                .build(), new SimpleBeanHandler(SimpleBean.class, callback));
    }
}
