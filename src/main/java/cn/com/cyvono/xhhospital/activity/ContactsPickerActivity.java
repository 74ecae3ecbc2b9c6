/*
 * Lets the user pick contacts for a group from an optional role list and from a keyword search
 * that refills the contact list. The includeGroup extra decides whether roles are requested or the
 * group list is hidden. The save text posts selectedContacts on the default EventBus and closes
 * the screen, and a subscriber such as CreateGroupActivity.onContactsCheckedChange merges them.
 * Search results come back through this activity's ResultCallback, while roles go to a separate
 * ContactsRolesCallback.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetApi;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactsPickerActivity extends BaseActivity implements View.OnClickListener, ResultCallback<ContactsListBean> {

    boolean pickSingle;
    private boolean includeGroup;
    RecyclerView groupList;
    private RecyclerView contactList;
    private EditText searchInput;
    private ImageView searchButton;

    /**
     * Holds the contacts chosen so far; this list object is what gets posted on save, so the
     * subscriber receives this same list.
     */
    List<ContactsListBean.Contact> selectedContacts = new ArrayList<>();

    @Override
    protected void initView() {
        // Both extras default to false when the caller leaves them out.
        pickSingle = getIntent().getBooleanExtra("pickSingle", false);
        includeGroup = getIntent().getBooleanExtra("includeGroup", false);

        setContentView(R.layout.pick_contacts);
        backButton = (ImageView) findViewById(R.id.emptyImage);
        titleView = (TextView) findViewById(R.id.nodataText);
        rightTextView = (TextView) findViewById(R.id.submitText);

        groupList = (RecyclerView) findViewById(R.id.groupList);
        contactList = (RecyclerView) findViewById(R.id.contactList);

        searchInput = (EditText) findViewById(R.id.keywords);
        searchButton = (ImageView) findViewById(R.id.searchButton);


        titleView.setText(getTitle());
        rightTextView.setText(R.string.action_save);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        if (includeGroup) {
            loadContacts();
        } else {
            groupList.setVisibility(View.GONE);
        }
    }

    private void loadContacts() {
        showLoading(R.string.loading);
        // Roles are delivered to ContactsRolesCallback rather than to this activity's onSuccess.
        MeetApi.queryRoles(UserPrefs.getUsername(), "", new ContactsRolesCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emptyImage:
                onBackPressed();
                break;
            case R.id.searchButton:
                searchContacts();
                break;
            case R.id.submitText:
                //负责刷新onContactsCheckedChange
                EventBus.getDefault().post(selectedContacts);
                finish();
                break;
        }
    }

    private void searchContacts() {
        // Keywords are trimmed, and an empty input is still sent as a query.
        String keywords = searchInput.getText().toString().trim();
        showLoading(R.string.searching);
        MeetApi.queryPersons(UserPrefs.getUsername(), keywords, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, ContactsListBean bean) {
        // A flag of 1 replaces the contact list with a new adapter over the returned contacts; any
        // other flag shows the server message. Loading is closed in both cases.
        if (bean.getFlag() == 1) {
            contactList.setAdapter(new ContactsAdapter(this, bean.getContacts(), R.layout.contacts_item));
        } else {
            ToastUtils.showToast(bean.getMessage());
        }
        dismissLoading();
    }
}
