/*
 * Message center tab. Each onResume asks MessageApi for the current user's message centers. On
 * flag 1 a new MessageCenterAdapter is installed over the returned list with item_message rows. A
 * failure shows a network toast, any other flag leaves the list unchanged, and no loading dialog
 * is used.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.MessageCenterBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class MessageCenterFragment extends BaseFragment implements ResultCallback<MessageCenterBean> {

    private RecyclerView recyclerView;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_message, null);
    }

    @Override
    protected void bindViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the tab comes back.
        MessageApi.getMessageCenter(UserPrefs.getUsername(), this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorMsg, Throwable t) {
        ToastUtils.showToast(R.string.network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, MessageCenterBean result) {
        if (result.getFlag() == 1) {
            recyclerView.setAdapter(new MessageCenterAdapter(this, result.getCenters(),
                    R.layout.item_message));
        }
    }
}
