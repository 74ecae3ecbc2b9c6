/*
 * Static calls for querying persons and roles, saving or editing a role, and deleting one, each
 * posted through HttpClient with XmlParamBuilder params and answered via a typed ResultCallback
 * adapter. saveGroup is the only one that builds markup by hand: it turns the role's person list
 * into person elements, then chooses the server action from whether the role has a key.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.bean.SaveGroupResult;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

public class MeetApi {

    public static void queryPersons(String username, String condition, ResultCallback<ContactsListBean> callback) {
        HttpClient.post("Meet!queryPersons", new XmlParamBuilder().appendXml("username", username)
                .appendXml("condition", condition).build(), new ContactsCallback(ContactsListBean.class, callback));
    }

    public static void queryRoles(String username, String condition, ResultCallback<RolesListBean> callback) {
        HttpClient.post("Meet!queryRoles", new XmlParamBuilder().appendXml("username", username)
                .appendXml("condition", condition).build(), new RolesCallback(RolesListBean.class, callback));
    }

    public static void saveGroup(String username, RolesListBean.Role role, ResultCallback<SaveGroupResult> callback) {

        // Collects one person element per entry, each holding usercode then username; if every
        // entry is the placeholder, this stays empty.
        StringBuilder persons = new StringBuilder();
        // A null role or null person list throws NullPointerException here, before anything is
        // posted.
        for (RolesListBean.Person person : role.getPersons()) {
            // skip the placeholder "add" entry
            if (!"添加".equals(person.getUsername())) {
                persons.append("<person>")
                        .append("<usercode>").append(person.getUsercode()).append("</usercode>")
                        .append("<username>").append(person.getUsername()).append("</username>")
                        .append("</person>");
            }
        }

        XmlParamBuilder builder = new XmlParamBuilder().appendXml("username", username)
                .appendXml("name", role.getName())
                .appendFragment("persons", persons.toString());

        String action;

        // a role without a key is new, otherwise the existing one is edited
        if (cz.msebera.android.httpclient.util.TextUtils.isEmpty(role.getRolepk())) {
            action = "Meet!saveRole";
        } else {
            // TextUtils.isEmpty treats null and empty alike, so only a non-empty rolepk is sent,
            // and only on edit; both actions share one SaveGroupCallback.
            builder.appendXml("rolepk", role.getRolepk());
            action = "Meet!editRole";
        }

        HttpClient.post(action, builder.build(), new SaveGroupCallback(SaveGroupResult.class, callback));
    }

    public static void deleteRole(String username, String rolepk, String name, ResultCallback<SimpleBean> callback) {
        HttpClient.post("Meet!deleteRole", new XmlParamBuilder().appendXml("username", username)
                .appendXml("rolepk", rolepk)
                .appendXml("name", name).build(), new DeleteRoleCallback(SimpleBean.class, callback));
    }
}
