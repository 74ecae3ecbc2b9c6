/*
 * Parses a message reply into Person rows from repeated persons elements, each a code and a name.
 * Person is Parcelable, writes code before name, and createFromParcel reads them back in that
 * order. This Person does not override equals, so two rows with the same code stay distinct in
 * collections, unlike the Person types of Meeting and RolesListBean.
 */
package cn.com.cyvono.xhhospital.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class StockTakingPersonList extends BaseBean {
    @XStreamImplicit(itemFieldName = "persons")
    private List<Person> persons;
    public List<Person> getPersons() { return persons; }

    public static class Person implements Parcelable {
        private String code, name;
        public String getCode() { return code; }
        public String getName() { return name; }

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
        }
        public static final Creator<Person> CREATOR = new Creator<Person>() {
            @Override
            public Person createFromParcel(Parcel in) {
                Person p = new Person();
                p.code = in.readString();
                p.name = in.readString();
                return p;
            }
            @Override
            public Person[] newArray(int size) { return new Person[size]; }
        };
    }
}
