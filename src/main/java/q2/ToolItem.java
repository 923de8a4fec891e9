package q2;

/**
 * One tool of a tool list: description and title strings and the tool's content code.
 */
public final class ToolItem {

    public final int descRes;
    public final int titleRes;
    public final String code;

    public ToolItem(int descRes, int titleRes, String code) {
        this.descRes = descRes;
        this.titleRes = titleRes;
        this.code = code;
    }
}
