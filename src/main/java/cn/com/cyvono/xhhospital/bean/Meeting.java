/*
 * Models a meeting that is read from replies and passed between screens as a Parcelable, together
 * with its Person attendees. Start and end times are kept as the reply's strings and are parsed to
 * long only when read. Display helpers turn state, status and usercode into colours and rounded
 * drawables. writeToParcel and each CREATOR must keep the same field order, or every value after a
 * mismatch lands in the wrong field.
 */
package cn.com.cyvono.xhhospital.bean;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import cn.com.cyvono.xhhospital.util.DateUtils;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Meeting implements Parcelable {
    private String meetpk, title, address, content, startTime, endTime;
    private String date, state, status, user, bsqr;
    @XStreamImplicit(itemFieldName = "persons")
    private List<Person> persons;
    /**
     * This flag is only for the screen. Because it is transient, XStream skips it and
     * writeToParcel never writes it, so an unparcelled Meeting always starts with it false.
     */
    private transient boolean editable;

    public Meeting() {
    }
    public String getMeetpk() { return meetpk; }
    public void setMeetpk(String meetpk) { this.meetpk = meetpk; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /**
     * Parses the string on every call. A null or non-numeric startTime throws
     * NumberFormatException, and so does getTimeStr, which calls this method.
     */
    public long getStartTime() { return Long.parseLong(startTime); }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public long getEndTime() { return Long.parseLong(endTime); }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    /**
     * Joins the start as date and time with only the hour and minute of the end, giving text
     * shaped like yyyy-MM-dd HH:mm-HH:mm. The end's date is never shown.
     */
    public String getTimeStr() {
        return DateUtils.formatTimestamp(getStartTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.formatTimestamp(getEndTime(), "HH:mm");
    }
    public String getDate() { return date; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    /**
     * Builds a new drawable on each call. equals is called on the literals, so a null state falls
     * through to the third colour without an exception. The two literals are checked in order.
     */
    public Drawable getStateBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(8);
        d.setColor("已发布".equals(state) ? 0xFF4CAF50 : "已保存".equals(state) ? 0xFFFF9800 : 0xFF9E9E9E);
        return d;
    }
    public String getStatus() { return status; }
    public String getUser() { return user; }
    public String getBsqr() { return bsqr; }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }
    /**
     * Only the same state literal that getStateBackground checks first makes a meeting grantable.
     */
    public boolean isGrantable() { return "已发布".equals(state); }
    /**
     * A null status passes this check. Only the literal that Person also compares blocks the
     * request.
     */
    public boolean canAskForLeave() { return isGrantable() && !"已请假".equals(status); }
    /**
     * Creates the list on first use and keeps it, so callers get a list they can add to, and
     * writeToParcel never passes null.
     */
    public List<Person> getPersons() {
        if (persons == null) persons = new ArrayList<>();
        return persons;
    }

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven strings go out in fixed order, and createFromParcel reads them back in this exact
        // order. editable is not written.
        for (String s : new String[]{meetpk, title, address, content, startTime, endTime, date, state, status, user, bsqr})
            dest.writeString(s);
        dest.writeTypedList(getPersons());
    }
    public static final Creator<Meeting> CREATOR = new Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel in) {
            Meeting m = new Meeting();
            m.meetpk = in.readString();
            m.title = in.readString();
            m.address = in.readString();
            m.content = in.readString();
            m.startTime = in.readString();
            m.endTime = in.readString();
            m.date = in.readString();
            m.state = in.readString();
            m.status = in.readString();
            m.user = in.readString();
            m.bsqr = in.readString();
            // Rebuilds each attendee through Person.CREATOR. Their deleted flags come back false.
            m.persons = in.createTypedArrayList(Person.CREATOR);
            return m;
        }
        @Override
        public Meeting[] newArray(int size) { return new Meeting[size]; }
    };

    public static class Person implements Parcelable {
        private String username, usercode, status, reason, sqr;
        private transient boolean deleted;
        public Person(String username, String usercode) {
            this.username = username;
            this.usercode = usercode;
        }
        public String getUsername() { return username; }
        public String getUsercode() { return usercode; }
        public String getStatus() { return status; }
        public String getReason() { return reason; }
        public void setReason(String reason) { this.reason = reason; }
        public String getSqr() { return sqr; }
        public boolean isDeleted() { return deleted; }
        public void setDeleted(boolean deleted) { this.deleted = deleted; }
        /**
         * The border takes its colour from getTextColor, so an entry whose usercode is "add" gets
         * that accent on its outline too.
         */
        public Drawable getBackground() {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(8);
            d.setStroke(2, getTextColor());
            d.setColor("已请假".equals(status) ? 0xFFEEEEEE : 0xFFFFFFFF);
            return d;
        }
        /**
         * Order matters here. A usercode of "add" wins over any status, the leave literal comes
         * next, and everything else, including a null status, gets the last colour.
         */
        public int getTextColor() {
            return "add".equals(usercode) ? 0xFF2196F3 : "已请假".equals(status) ? 0xFF999999 : 0xFF333333;
        }
        /**
         * equals and hashCode both use usercode only. Two attendees with the same usercode and
         * different names therefore count as one in sets and in List.contains or remove, and two
         * null usercodes are equal.
         */
        @Override
        public boolean equals(Object o) { return o instanceof Person && Objects.equals(usercode, ((Person) o).usercode); }
        @Override
        public int hashCode() { return Objects.hashCode(usercode); }

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(usercode);
            dest.writeString(status);
            dest.writeString(reason);
            dest.writeString(sqr);
        }
        public static final Creator<Person> CREATOR = new Creator<Person>() {
            @Override
            public Person createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the first string read becomes
                // username and the second becomes usercode, matching the write order.
                Person p = new Person(in.readString(), in.readString());
                p.status = in.readString();
                p.reason = in.readString();
                p.sqr = in.readString();
                return p;
            }
            @Override
            public Person[] newArray(int size) { return new Person[size]; }
        };
    }
}
