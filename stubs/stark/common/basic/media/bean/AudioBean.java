// Stand-in for the library's audio bean: one audio file of the phone's media store, with a selection flag.
package stark.common.basic.media.bean;

public class AudioBean {

    private final String path;
    private boolean selected;

    public AudioBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
