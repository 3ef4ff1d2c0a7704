// Stands in for mediarouter-v7's MediaRouteChooserDialog: lists the routes; picking one selects it.
package android.support.v7.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.mediarouter.R;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class MediaRouteChooserDialog extends AppCompatDialog {

    public MediaRouteChooserDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Every route is offered, whatever the selector. */
    public void setRouteSelector(MediaRouteSelector selector) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setId(R.resource(context, "id", "mr_chooser_title"));
        title.setText("Cast to");
        title.setTextSize(20);
        layout.addView(title);

        TextView empty = new TextView(context);
        empty.setText("No devices found");
        layout.addView(empty);

        // Read once and unfiltered; the library listens to the router and refreshes the list as
        // routes change.
        List<MediaRouter.RouteInfo> routes = MediaRouter.getInstance(context).getRoutes();
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, routes));
        list.setEmptyView(empty);
        list.setOnItemClickListener((parent, view, position, id) -> {
            routes.get(position).select();
            dismiss();
        });
        layout.addView(list);
        setContentView(layout);
    }
}
