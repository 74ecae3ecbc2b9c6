/*
 * Holds a list of Project records, each with a code, a name and four amounts (total, budget,
 * collect, expend) kept as strings. Project is Parcelable, so one record can be handed to another
 * screen. The class carries no message alias, and every field has a setter.
 */
package cn.com.cyvono.xhhospital.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ProjectListBean extends BaseBean {
    private List<Project> projects;
    public List<Project> getProjects() { return projects; }
    public void setProjects(List<Project> projects) { this.projects = projects; }

    public static class Project implements Parcelable {
        private String code, name, total, budget, collect, expend;
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public String getBudget() { return budget; }
        public void setBudget(String budget) { this.budget = budget; }
        public String getCollect() { return collect; }
        public void setCollect(String collect) { this.collect = collect; }
        public String getExpend() { return expend; }
        public void setExpend(String expend) { this.expend = expend; }

        @Override
        public int describeContents() { return 0; }
        /**
         * Six strings go out in a fixed order that createFromParcel reads back field for field. A
         * field dropped from either side would shift every value after it into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(total);
            dest.writeString(budget);
            dest.writeString(collect);
            dest.writeString(expend);
        }
        public static final Creator<Project> CREATOR = new Creator<Project>() {
            @Override
            public Project createFromParcel(Parcel in) {
                // The record is built through the implicit no-argument constructor and filled in
                // write order. A null string written here comes back as null.
                Project p = new Project();
                p.code = in.readString();
                p.name = in.readString();
                p.total = in.readString();
                p.budget = in.readString();
                p.collect = in.readString();
                p.expend = in.readString();
                return p;
            }
            @Override
            public Project[] newArray(int size) { return new Project[size]; }
        };
    }
}
