/*
 * Holds one history record as plain fields with getters and setters; the type code decides how
 * RecordAdapter lays out the beans list.
 */
package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A send or receive record. type: 1 images, 2 videos, 3 audio, 4 apps, 5 contacts.
 */
public class SendBean {
    private int type;
    private String createTime;
    private String desc;
    /**
     * Starts as an empty list, so getBeans on a new record is non-null; setBeans can replace it
     * with any list, including null.
     */
    private List<ChildBean> beans = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChildBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ChildBean> beans) {
        this.beans = beans;
    }
}
