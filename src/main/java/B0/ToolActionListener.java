package B0;

import android.app.Activity;
import android.content.Intent;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

import q2.ToolItem;

/**
 * A tapped WhatsApp tool (26) opens MoreTools on the tool's content: "813" creates chat links
 * (mode 2), "814" opens a chat directly (mode 1).
 */
public final class ToolActionListener {

    public final Activity activity;
    public final int type;

    public ToolActionListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void onTool(ToolItem tool) {
        Intent intent = new Intent(activity, MoreTools.class);
        intent.putExtra("content_id", tool.code);
        intent.putExtra("id_act", "813".equals(tool.code) ? 2 : 1);
        activity.startActivity(intent);
    }
}
