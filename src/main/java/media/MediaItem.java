package media;

/**
 * An image or video file on a selection page, and whether it is selected.
 */
public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
