/*
 * Handles the roles-list reply for ContactsPickerActivity. A network failure shows the error
 * toast. A reply with flag 1 fills the activity's groupList with a RolesAdapter over the returned
 * roles, and any other flag shows the server's message. The loading indicator is hidden on every
 * path. The adapter keeps this callback so its row listeners can reach the activity.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class ContactsRolesCallback implements ResultCallback<RolesListBean> {

    final ContactsPickerActivity activity;

    ContactsRolesCallback(ContactsPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, RolesListBean response) {
        if (response.getFlag() == 1) {
            activity.groupList.setAdapter(new RolesAdapter(this, response.getRoles(), R.layout.item_group_pick));
        } else {
            ToastUtils.showToast(response.getMessage());
        }
        activity.dismissLoading();
    }
}
