package entities;

import java.io.Serializable;

/** One gallery image of a place: the stored image name and the place it belongs to. */
public final class ContentImage implements Serializable {

    public String imageName;
    public int contentId;

    public ContentImage(String imageName, int contentId) {
        this.imageName = imageName;
        this.contentId = contentId;
    }
}
