package screens;

/** Views of the live player screen, filled in by LivePlayerActivity once each one is found. */
public final class LivePlayerViews {
    public Object playButton;
    public Object playerContainer;
    public Object audioArtwork;
    public Object posterImage;
    public Object audioPanel;
    public Object videoInfoPanel;
    public Object offlinePanel;
    public Object playerView;
    public Object progressBar;
    public Object toolbarBinding;
    public Object descriptionView;
    public Object titleView;

    public LivePlayerViews(int layoutIndex) {
    }
}
