package lists;

/** Views of the channel list screen, filled in by MediaListActivity once each one is found. */
public final class MediaListViews {
    public Object searchBar;
    public Object loadingRow;
    public Object statusRow;
    public Object errorRow;
    public Object mediaList;
    public Object refreshLayout;
    public Object toolbarBinding;
}
