package flc.ast.bean;

/**
 * One entry of a send or receive record: a file path (an app's package name for APKs), or a
 * contact's name and phone number. The selection is screen state and is not stored.
 */
public class ChildBean {
    private String path;
    private String name;
    private String tell;
    private transient boolean selected;

    public ChildBean(String path) {
        this.path = path;
    }

    public ChildBean(String name, String tell) {
        this.name = name;
        this.tell = tell;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTell() {
        return tell;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
