/*
 * Creates a new contact group, or edits an existing one whose Role comes in the launching intent.
 * The member grid is backed directly by role.getPersons(), which ends with a fixed "add" entry.
 * Contacts picked elsewhere arrive over EventBus and are inserted before that entry. A deleteMode
 * flag drives both the right-hand text and each member's deleted flag: in delete mode that text
 * saves the group, otherwise it switches into delete mode. Saving and dissolving go to MeetApi,
 * and group messages go to SendMessageActivity.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetApi;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.databinding.CreateGroupBinding;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 创建分组
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {

    CreateGroupBinding binding;

    RolesListBean.Role role;
    boolean deleteMode;

    @Override
    protected void initView() {
        // Registration here and unregistration in onDestroy keep the subscriber active while the
        // screen exists, so contacts posted from the picker are received.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.create_group);
        backButton = (ImageView) findViewById(R.id.emptyImage);
        titleView = (TextView) findViewById(R.id.nodataText);
        rightTextView = (TextView) findViewById(R.id.submitText);
        titleView.setText(getTitle());

        role = getIntent().getParcelableExtra("role");
        // No role extra means a new group, which starts empty and already in delete mode, so the
        // first press of the right text saves it; an existing role starts in view mode with its
        // name filled in.
        if (role == null) {
            role = new RolesListBean.Role();
            role.setPersons(new ArrayList<RolesListBean.Person>());
            deleteMode = true;
            rightTextView.setText(R.string.action_complete);
        } else {
            binding.editText.setText(role.getName());
            deleteMode = false;
            rightTextView.setText(R.string.delete_member);
        }
        binding.setHidden(deleteMode);

        /*
        成员列表末尾固定一个"添加"项，它的Deleted状态始终为false
         */
        RolesListBean.Person addItem = new RolesListBean.Person("add", "添加");
        addItem.setDeleted(false);
        role.getPersons().add(addItem);

        int margin = getResources().getDimensionPixelSize(R.dimen.margin_big);
        binding.recyclerView.addItemDecoration(new GroupItemDecoration(this, margin));
        // The adapter shares the persons list itself, so later inserts and flag changes show up
        // after notifyDataSetChanged.
        binding.recyclerView.setAdapter(new GroupMembersAdapter(this, role.getPersons(), R.layout.group_person_item));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
    }

    @Subscribe//接受EventBus回调事件
    public void onContactsCheckedChange(List<ContactsListBean.Contact> contacts) {


        for (ContactsListBean.Contact contact : contacts) {
            RolesListBean.Person person = new RolesListBean.Person(contact.getUsercode(), contact.getUsername());


            // contains depends on Person equality, so a contact already in the group is skipped.
            if (!role.getPersons().contains(person)) {//成员列表里没有这一项时，插入到"添加"项之前
                person.setDeleted(deleteMode);//与当前删除模式保持一致
                // With [A, add] the size is 2, so B goes to index 1 and the list becomes [A, B,
                // add].
                role.getPersons().add(role.getPersons().size() - 1, person);

            }
        }

        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emptyImage:
                onBackPressed();
                break;
            case R.id.submitText:
                // For an existing group the first press only enters delete mode; the next press
                // saves.
                if (deleteMode) {
                    saveGroup();
                } else {
                    enterDeleteMode();
                }

                break;
            case R.id.firstButton://群发消息
                Intent intent = new Intent(this, SendMessageActivity.class);
                intent.putExtra("cn.com.cyvono.xhhospitalgroupName", role.getName());
                startActivity(intent);
                break;
            case R.id.secondButton://删除分组
                dissolveGroup();
                break;
        }
    }

    private void enterDeleteMode() {
        //显示删除按钮，"添加"项除外
        for (RolesListBean.Person item : role.getPersons()) {
            if (!"add".equals(item.getUsercode())) {
                item.setDeleted(true);
            }
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();


        deleteMode = true;
        binding.setHidden(true);
        rightTextView.setText(R.string.action_complete);
    }

    private void saveGroup() {
        String groupName = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtils.showToast(R.string.group_name_empty);
        } else if (role.getPersons().size() == 1) {
            ToastUtils.showToast(R.string.person_less);
        } else {
            role.setName(groupName);
            showLoading(R.string.saving);
            // The trimmed name is stored on role before the request, so the saved group carries
            // it.
            MeetApi.saveGroup(UserPrefs.getUsername(), role, new SaveGroupCallback(this));
        }
    }

    private void dissolveGroup() {
        showLoading(R.string.deleting_group);
        // Dissolving sends the role's primary key and name.
        MeetApi.deleteRole(UserPrefs.getUsername(), role.getRolepk(), role.getName(), new GroupDoneCallback(this));
    }
}
