/*
 * Contacts tab. A search button sends the trimmed keyword and the stored username through
 * MeetApi.queryPersons, with this fragment as the callback, and a group row opens MyGroupActivity.
 * A loading dialog covers the request, and both callback paths close it. On success with flag 1
 * the result list replaces the RecyclerView's adapter; otherwise the server message is shown as a
 * toast.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.activity.MyGroupActivity;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.MeetApi;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class ContactsFragment extends BaseFragment implements View.OnClickListener, ResultCallback<ContactsListBean> {

    private LinearLayout groupLayout;
    private RecyclerView recyclerView;
    private EditText searchInput;
    private ImageView searchButton;

    @Override
    protected View createContentView() {
        return View.inflate(activity, R.layout.fragment_contacts, null);
    }

    @Override
    protected void bindViews(View rootView) {
        groupLayout = (LinearLayout) rootView.findViewById(R.id.group_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        searchInput = (EditText) rootView.findViewById(R.id.search_input);
        searchButton = (ImageView) rootView.findViewById(R.id.search_button);
    }

    @Override
    protected void setListeners() {
        searchButton.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_button:
                search();
                break;
            case R.id.group_layout:
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
        }
    }

    private void search() {
        // An empty keyword is not blocked here; the query is sent with "".
        String keyword = searchInput.getText().toString().trim();
        // The dialog is shown before the request starts, so a fast callback still finds a dialog
        // to dismiss.
        showMessage(R.string.searching);
        MeetApi.queryPersons(UserPrefs.getUsername(), keyword, this);
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String errorMsg, Throwable t) {
        // On failure the dialog is closed before the toast; on success it is closed after the
        // adapter is swapped.
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, ContactsListBean result) {
        if (result.getFlag() == 1) {
            // Each search installs a new adapter, so earlier results are replaced, not merged;
            // contacts_item is the row layout.
            recyclerView.setAdapter(new BaseRecyclerAdapter<>(result.getContacts(),
                    R.layout.contacts_item));
        } else {
            ToastUtils.showToast(result.getMessage());
        }
        dismissLoading();
    }
}
