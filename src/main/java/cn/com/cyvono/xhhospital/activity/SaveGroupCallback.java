/*
 * Handles the server reply to saving a group in CreateGroupActivity, closing the loading indicator
 * on either path. On flag 1 it reveals the second button, leaves delete mode and posts the saved
 * role on the EventBus. Any other flag shows the server's message.
 */
package cn.com.cyvono.xhhospital.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.bean.SaveGroupResult;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

class SaveGroupCallback implements ResultCallback<SaveGroupResult> {

    final CreateGroupActivity activity;

    SaveGroupCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SaveGroupResult response) {
        activity.dismissLoading();
        if (response.getFlag() == 1) {
            ToastUtils.showToast(R.string.group_save_successful);
            activity.binding.secondButton.setVisibility(View.VISIBLE);
            // Only an empty rolepk takes the key from the reply, so the first save assigns the
            // server's key and later saves keep it.
            if (TextUtils.isEmpty(activity.role.getRolepk())) {
                activity.role.setRolepk(response.getRolepk());
            }

            // Deleted marks are cleared and the list is rebound so the saved group shows no
            // pending removals.
            for (RolesListBean.Person p : activity.role.getPersons()) {
                p.setDeleted(false);
            }
            activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
            activity.rightTextView.setText(R.string.edit);
            activity.deleteMode = false;
            activity.binding.setHidden(false);
            EventBus.getDefault().post(activity.role);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}
