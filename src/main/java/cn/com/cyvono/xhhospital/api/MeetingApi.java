/*
 * Builds request parameters with XmlParamBuilder for each meeting operation and posts them with
 * HttpClient.post to a named server action, together with a handler that forwards the parsed bean
 * or the failure to the caller's ResultCallback. Only saveMeeting does more than that: it turns
 * the meeting's person list into a persons fragment and chooses between creating and editing by
 * whether a meetpk is set.
 */
package cn.com.cyvono.xhhospital.api;

import android.text.TextUtils;

import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.MeetingBean;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.bean.SaveMeetingResult;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

import com.loopj.android.http.RequestParams;

public class MeetingApi {
    // 打开会议列表
    public static void getMeetingList(String username, String condition, ResultCallback<MeetingListBean> callback) {
        // Sends username and condition as given; MeetingListHandler decodes the reply as a
        // MeetingListBean.
        RequestParams param = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("condition", condition)
                .build();
        HttpClient.post("Meet!queryMeets_v2", param
                , new MeetingListHandler(MeetingListBean.class, callback));
    }

    // 保存
    public static void saveMeeting(String username, Meeting meeting, ResultCallback<SaveMeetingResult> callback) {
        // Holds one person element per real participant: usercodes A1 and B2 plus the placeholder
        // give <person><usercode>A1</usercode></person><person><usercode>B2</usercode></person>,
        // and a list holding only the placeholder leaves it empty.
        StringBuilder persons = new StringBuilder();
        // getPersons() must not return null, as the for-each loop dereferences it.
        for (Meeting.Person item : meeting.getPersons()) {
            // skip the placeholder "add" entry
            if (!"\u6dfb\u52a0".equals(item.getUsername())) {
                persons.append("<person>")
                        .append("<usercode>").append(item.getUsercode()).append("</usercode>")
                        .append("</person>");
            }
        }

        // Start and end times go out as longs through appendLong, and the prebuilt persons
        // fragment goes out unescaped through appendFragment.
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("title", meeting.getTitle())
                .appendLong("mdate", meeting.getStartTime())
                .appendLong("enddate", meeting.getEndTime())
                .appendXml("maddress", meeting.getAddress())
                .appendFragment("persons", persons.toString())
                .appendXml("content", meeting.getContent());

        // A null or empty meetpk means a new meeting, posted to Meet!saveMeet; any other value
        // edits that meeting through Meet!editmeet and adds meetpk as the last field, after
        // content.
        String url;
        if (TextUtils.isEmpty(meeting.getMeetpk())) {
            url = "Meet!saveMeet";
        } else {
            url = "Meet!editmeet";
            builder.appendXml("meetpk", meeting.getMeetpk());
        }
        // SaveMeetingHandler serves both branches, so the caller gets a SaveMeetingResult for a
        // create or an edit.
        HttpClient.post(url, builder.build()
                , new SaveMeetingHandler(SaveMeetingResult.class, callback));
    }

    // 发布
    public static void publishMeeting(String username, String meetpk, ResultCallback<SimpleBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("meetpk", meetpk);
        HttpClient.post("Meet!publicMeet", builder.build()
                , new PublishMeetingHandler(SimpleBean.class, callback));
    }

    // 删除
    public static void deleteMeeting(String username, String meetpk, ResultCallback<SimpleBean> callback) {
        // Same fields as publishMeeting, posted to Meet!deletemeet instead.
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("meetpk", meetpk);
        HttpClient.post("Meet!deletemeet", builder.build()
                , new DeleteMeetingHandler(SimpleBean.class, callback));
    }

    // 签到
    public static void getMeetingSignQuery(String username, String meetpk, ResultCallback<MeetingBean> callback) {
        // Replies with a single MeetingBean, decoded through MeetingSignHandler, rather than a
        // list.
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("meetpk", meetpk);
        HttpClient.post("Meet!signmeetquery_v2", builder.build()
                , new MeetingSignHandler(MeetingBean.class, callback));
    }

    public static void getMeetCenter(String username, ResultCallback<MeetingListBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder()
                .appendXml("username", username);
        HttpClient.post("Meet!meetCenter_v2", builder.build()
                , new MeetingCenterHandler(MeetingListBean.class, callback));
    }

    public static void grantMeeting(String username, String meetpk, String grantcode, ResultCallback<SimpleBean> callback) {
        // grantcode follows meetpk as a third field.
        XmlParamBuilder params = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("meetpk", meetpk)
                .appendXml("grantcode", grantcode);

        HttpClient.post("Meet!meetgrant", params.build(), new GrantMeetingHandler(SimpleBean.class, callback));
    }

    public static void saveMeetLeave(String username, String pk, String content, ResultCallback<SimpleBean> callback) {
        // The key goes out under the name pk rather than meetpk, and the request goes to an XHApp
        // action rather than a Meet action.
        XmlParamBuilder params = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("pk", pk)
                .appendXml("content", content);

        HttpClient.post("XHApp!getMeetLeaveSave", params.build(), new MeetLeaveHandler(SimpleBean.class, callback));
    }
}
