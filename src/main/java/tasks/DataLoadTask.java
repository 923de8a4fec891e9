package tasks;

/**
 * The search screens' cache-task slot: declared as a field there, never started by them.
 */
public final class DataLoadTask {
}
