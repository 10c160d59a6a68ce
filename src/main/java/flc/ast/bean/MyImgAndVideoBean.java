/*
 * Pairs a date string with a list of media items and a selection flag, exposed through plain
 * getters and setters.
 */
package flc.ast.bean;

import java.util.List;

import media.MediaItem;

import stark.common.basic.bean.BaseBean;

public class MyImgAndVideoBean extends BaseBean {
    private List<MediaItem> list;
    private String date;
    private boolean isSelect;

    /**
     * The list is kept by reference, so later changes to the caller's list show through getList.
     */
    public MyImgAndVideoBean(String date, List<MediaItem> list, boolean isSelect) {
        this.date = date;
        this.list = list;
        this.isSelect = isSelect;
    }

    public String getDate() {
        return this.date;
    }

    public List<MediaItem> getList() {
        return this.list;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<MediaItem> list) {
        this.list = list;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
