// Stand-in for the library's audio bean: one audio file of the phone's media store, with a selection flag.
package stark.common.basic.media.bean;

public class AudioBean {

    private final String path;
    private final String name;
    private final long size;
    private final long duration;
    private boolean selected;

    public AudioBean(String path, String name, long size, long duration) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
