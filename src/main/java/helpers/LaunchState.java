package helpers;

/** Flags that hold for the life of the process. */
public final class LaunchState {
    /** Set once the one-shot "triggers" request of HomeBottom has gone out. */
    public static boolean triggersRequested;
}
