/*
 * Contacts reply listing Contact entries identified by usercode. equals and hashCode use only
 * usercode, so two entries with the same code but different names or depts count as the same in
 * sets, maps and list lookups.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;
import java.util.Objects;

@XStreamAlias("message")
public class ContactsListBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "contacts")
    private List<Contact> contacts;
    public List<Contact> getContacts() { return contacts; }

    public static class Contact {
        private String usercode, username, dept;
        /**
         * transient keeps this selection flag out of serialization, and XStream skips transient
         * fields, so a parsed contact starts unchecked.
         */
        private transient boolean checked;
        public Contact(String usercode, String username) {
            this.usercode = usercode;
            this.username = username;
        }
        public String getUsercode() { return usercode; }
        public String getUsername() { return username; }
        public String getDept() { return dept; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
        @Override
        public boolean equals(Object o) { return o instanceof Contact && Objects.equals(usercode, ((Contact) o).usercode); }
        @Override
        public int hashCode() { return Objects.hashCode(usercode); }
    }
}
