/*
 * Hands out a Builder whose build returns a new AppComponent on each call; the builder takes no
 * settings.
 */
package di;

/**
 * Builds the AppComponent.
 */
public final class ComponentFactory {

    private ComponentFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The component's builder. */
    public static final class Builder {
        public AppComponent build() {
            return new AppComponent();
        }
    }
}
