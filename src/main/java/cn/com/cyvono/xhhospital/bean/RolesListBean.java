/*
 * Parses a message reply into Role entries from repeated roles elements, each with its own
 * repeated persons elements. Role and Person are both Parcelable, so a role and its members can
 * move between screens together. The checked and deleted marks are transient: XStream and the
 * parcel code both skip them, so after either path they start false. Person equality rests on
 * usercode alone.
 */
package cn.com.cyvono.xhhospital.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@XStreamAlias("message")
public class RolesListBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "roles")
    private List<Role> roles;
    public List<Role> getRoles() { return roles; }

    public static class Role implements Parcelable {
        private String name, rolepk;
        @XStreamImplicit(itemFieldName = "persons")
        private List<Person> persons;
        private transient boolean checked;
        public Role() {
        }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getRolepk() { return rolepk; }
        public void setRolepk(String rolepk) { this.rolepk = rolepk; }
        /**
         * Creates and keeps an empty list when none was parsed or set, so members can be added
         * directly and writeTypedList never gets null.
         */
        public List<Person> getPersons() {
            if (persons == null) persons = new ArrayList<>();
            return persons;
        }
        public void setPersons(List<Person> persons) { this.persons = persons; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is name, rolepk, then the persons list, and createFromParcel must read in
            // this same order.
            dest.writeString(name);
            dest.writeString(rolepk);
            dest.writeTypedList(getPersons());
        }
        public static final Creator<Role> CREATOR = new Creator<Role>() {
            @Override
            public Role createFromParcel(Parcel in) {
                Role r = new Role();
                r.name = in.readString();
                r.rolepk = in.readString();
                // Each member is rebuilt through Person.CREATOR. The checked flag of the role is
                // not restored.
                r.persons = in.createTypedArrayList(Person.CREATOR);
                return r;
            }
            @Override
            public Role[] newArray(int size) { return new Role[size]; }
        };
    }

    public static class Person implements Parcelable {
        private String usercode, username;
        private transient boolean deleted;
        public Person(String usercode, String username) {
            this.usercode = usercode;
            this.username = username;
        }
        public String getUsercode() { return usercode; }
        public String getUsername() { return username; }
        public boolean isDeleted() { return deleted; }
        public void setDeleted(boolean deleted) { this.deleted = deleted; }
        /**
         * Only usercode decides equality and hash, so finding or removing a member with a new
         * Person that has the same usercode works whatever its username.
         */
        @Override
        public boolean equals(Object o) { return o instanceof Person && Objects.equals(usercode, ((Person) o).usercode); }
        @Override
        public int hashCode() { return Objects.hashCode(usercode); }

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(usercode);
            dest.writeString(username);
        }
        public static final Creator<Person> CREATOR = new Creator<Person>() {
            // Arguments run left to right, so the first string read is usercode and the second is
            // username, matching writeToParcel. This constructor takes usercode first, the reverse
            // of Meeting.Person.
            @Override
            public Person createFromParcel(Parcel in) { return new Person(in.readString(), in.readString()); }
            @Override
            public Person[] newArray(int size) { return new Person[size]; }
        };
    }
}
