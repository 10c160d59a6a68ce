package flc.ast.bean;

/**
 * An installed app picked for sending, by package name.
 */
public class ApkBean {
    public String pkgName;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
