package cn.com.cyvono.xhhospital.databinding;

import android.databinding.af;
import android.databinding.e;
import android.databinding.w;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;

/**
 * Fills title, time, address and content from a Meeting, and enables or disables those four views
 * together.
 */
public class CreateMeetingBinding extends w {

    private static final af sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout2, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.imageView6, 7);
        sViewsWithIds.put(R.id.button7, 8);
        sViewsWithIds.put(R.id.button8, 9);
        sViewsWithIds.put(R.id.button9, 10);
    }

    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final EditText editText1;
    public final EditText editText3;
    public final EditText editText4;
    public final ImageView imageView10;
    public final ImageView imageView6;
    public final RecyclerView recyclerView;
    public final TextView textView2;
    private final LinearLayout rootLayout;
    private Meeting meeting;
    /**
     * Bit 1 means the meeting changed and bit 2 means a full rebind. Bits 4 and 8 are added only
     * inside b(): 4 for a non-null meeting, 8 for null.
     */
    private long mDirtyFlags = -1L;

    public CreateMeetingBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 11 slots, 0 to 10; only slots 1 to 4 get data and have their tags cleared.
        final Object[] bindings = a(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.button7 = (Button) bindings[8];
        this.button8 = (Button) bindings[9];
        this.button9 = (Button) bindings[7];
        this.editText3 = (EditText) bindings[3];
        this.editText3.setTag(null);
        this.editText4 = (EditText) bindings[4];
        this.editText4.setTag(null);
        this.editText1 = (EditText) bindings[1];
        this.editText1.setTag(null);
        this.imageView10 = (ImageView) bindings[10];
        this.imageView6 = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[5];
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        a(root);
        invalidateAll();
    }

    public static CreateMeetingBinding bind(View view, e bindingComponent) {
        if (!"layout/activity_create_meeting_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new CreateMeetingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3. A non-Meeting value throws ClassCastException.
            case 3:
                setMeeting((Meeting) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMeeting(Meeting meeting) {
        this.meeting = meeting;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        a(3);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Meeting meeting = this.meeting;
        String content = null;
        String title = null;
        String address = null;
        boolean editable = false;
        String timeStr = null;
        boolean meetingJavaLangObjectNull = false;

        if ((3L & dirtyFlags) != 0) {
            if (meeting != null) {
                content = meeting.getContent();
                title = meeting.getTitle();
                address = meeting.getAddress();
                timeStr = meeting.getTimeStr();
            }
            // This must run before the editable steps below, which depend on the 4 and 8 bits set
            // here.
            meetingJavaLangObjectNull = meeting == null;
            if ((3L & dirtyFlags) != 0) {
                if (meetingJavaLangObjectNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        // isEditable() is asked only when bit 4 was set, that is, when a meeting was present on a
        // dirty pass.
        if ((4L & dirtyFlags) != 0 && meeting != null) {
            editable = meeting.isEditable();
        }
        // Without a meeting the fields stay editable
        if ((3L & dirtyFlags) != 0) {
            if (meetingJavaLangObjectNull) {
                editable = true;
            }
        } else {
            // With no dirty bit this value goes unused, because the views below are not touched.
            editable = false;
        }
        // Example: setMeeting(m) with m.isEditable() false gives flags 1 | 4, so all four views
        // are disabled and show m's strings. setMeeting(null) enables them and passes null for
        // each text.
        if ((3L & dirtyFlags) != 0) {

            this.editText3.setEnabled(editable);
            android.databinding.a.a.a(this.editText3, address);
            this.editText4.setEnabled(editable);
            android.databinding.a.a.a(this.editText4, content);
            this.editText1.setEnabled(editable);
            android.databinding.a.a.a(this.editText1, title);
            this.textView2.setEnabled(editable);
            android.databinding.a.a.a(this.textView2, timeStr);

        }
    }
}
