package cz.garrolix.android.ui;

import android.content.Context;

import cz.garrolix.android.ui.twodadapter.EPGItem;
import cz.garrolix.androidapi.model.Program;

/**
 * Programme cell of the list-style EPG line (adapter.EPGAdapter): the 2-D grid's EPGItem shown
 * as a plain, not current programme.
 */
public class EPGItemView extends EPGItem {

    public EPGItemView(Context context) {
        super(context);
    }

    public void reset(Program program, boolean locked) {
        markAsNotCurrent();
        redraw(program, locked);
    }
}
