package di;

/**
 * The application's component: the object graph built once in AppController.onCreate. No caller
 * asks it for anything yet.
 */
public final class AppComponent {

    AppComponent() {
    }
}
