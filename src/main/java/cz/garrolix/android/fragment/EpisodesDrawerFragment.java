/*
 * Drawer fragment listing a series' episodes in an ExpandableListView. It listens on the bus for
 * PlayVodEvent only while resumed; a series event replaces the adapter's items with that entry's
 * events, marks the current event id and remembers the entry. Tapping a row posts a new
 * PlayVodEvent for the same entry and the tapped position.
 */
package cz.garrolix.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.vod.event.PlayVodEvent;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;

import java.util.List;

import javax.inject.Inject;

public class EpisodesDrawerFragment extends Fragment {

    @BindView(R.id.right_drawer_episodes_list)
    ExpandableListView mListView;

    @Inject
    EpisodesAdapter mAdapter;
    @Inject
    MainThreadBus mBus;

    private VodEntryFull mVodEntryFull;

    public EpisodesDrawerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so mAdapter and mBus exist before onCreateView and onResume use
        // them.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_drawer_episodes, container, false);
        // Fills mListView from the inflated view; this must run before the adapter is attached
        // below.
        ButterKnife.bind(this, view);

        mAdapter.setOnPlayListener((position -> playClicked(position)));
        mListView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring onResume, so events posted while paused are
        // not delivered here.
        mBus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onPlayVod(PlayVodEvent event) {
        // Non-series events leave the list and mVodEntryFull as they were.
        if (!event.isSeries()) return;

        mVodEntryFull = event.getVodEntryFull();
        List<VodEvent> vodEvents = event.getVodEntryFull().getEvents();

        mAdapter.setCurrentEventId(event.getVodEventId());
        mAdapter.setItems(vodEvents);
        mAdapter.notifyDataSetChanged();
    }

    private void playClicked(int position) {
        mBus.post(new PlayVodEvent(mVodEntryFull.getVodEntry().getId(), position, true, mVodEntryFull, 0, false));
    }

}
