/*
 * Runs the left navigation drawer: tabs for live TV, radio, VOD categories and PVR recordings, an
 * EPG/VOD search box, and a list-or-4-column-grid switch for the channel lists. Dependencies are
 * injected in onCreate, views are bound in onCreateView, the activity's DrawerLayout and its
 * toggle are wired in onActivityCreated, and bus events are handled only between onResume and
 * onPause. Parsed data from PlaylistContainer and ServerDataContainer arrives through @Subscribe
 * handlers, which fill the adapters and then call setTabsVisibility to show the one view that
 * belongs to the current tab. setTabs must run once the view exists; it builds mTabPositionToId,
 * the table every visibility change reads.
 */
package cz.garrolix.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.adapter.ChannelAdapter;
import cz.garrolix.android.adapter.ChannelAdapterGrid;
import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.event.EpgParsedEvent;
import cz.garrolix.android.core.event.FavoritesChangedEvent;
import cz.garrolix.android.core.event.PairingSuccessEvent;
import cz.garrolix.android.core.event.PinLockEvent;
import cz.garrolix.android.core.event.PlayLiveRadioEvent;
import cz.garrolix.android.core.event.PlayLiveVideoEvent;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.PlaylistParsedEvent;
import cz.garrolix.android.core.event.PlaylistPropagatedToUiEvent;
import cz.garrolix.android.core.event.PvrParsedEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.event.ShowPinDialogEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.entity.VisibilityController;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.ui.SlidingTabStrip;
import cz.garrolix.android.util.ViewUtil;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.vod.event.VodSearchEvent;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Services;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ChannelsDrawerFragment extends Fragment
{

    /**
     * Injected fields are null until onCreate runs the activity subcomponent's inject, so no
     * method here may run earlier.
     */
    @Inject
    MainThreadBus mBus;
    @Inject
    AppPreferences mAppPreferences;
    @Inject
    ApiCalls mApi;
    @Inject
    PvrAdapter mPvrAdapter;
    @Inject
    SearchAdapter mSearchAdapter;
    @Inject
    FlavorCustomizations mFlavorCustomizations;
    @Inject
    InputMethodManager mInputMethodManager;
    @Inject
    VodCategoryTextListAdapter mVodCategoryTextListAdapter;
    @Inject
    StyledResourceProvider mStyledResourceProvider;
    /**
     * Timer for closing the left drawer on its own: onPlaybackChanged arms it, any touch inside
     * the drawer disarms it, and onDestroy cancels it.
     */
    @Inject
    ScheduledTask mHideDrawersTask;
    @Inject
    NetInfo mNetInfo;

    /**
     * View references are bound in onCreateView, except mDrawerLayout, which comes from the
     * activity in onActivityCreated; methods that touch them need those callbacks to have run.
     */
    private DrawerLayout mDrawerLayout;
    private GridView mDrawerListTv;
    private GridView mDrawerListRadio;
    private ListView mDrawerListVod;
    private FrameLayout mVodCategoriesLayout;
    private FrameLayout mDrawerListPvrLayout;
    private ExpandableListView mDrawerListPvrContent;
    private ProgressBar mDrawerListPvrProgressBar;
    private ExpandableListView mDrawerListSearch;
    private TextView mNoPvrView;
    private ProgressBar mPVRProgress;
    private TextView mPvrCapacityUsed;
    private TextView mPvrCapacityAvailable;
    /**
     * Package-visible, unlike the other views. It swaps between the EPG and VOD query listeners as
     * the tab changes.
     */
    SearchView mSearchView;
    private SlidingTabStrip mTabs;
    /**
     * Its icon shows the mode a tap switches to, so in grid mode it shows the list icon.
     */
    private ImageButton gridSwitch;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Backing lists handed to the channel adapters. Rebuilt adapters are given these same lists,
     * so a list/grid switch keeps the loaded channels.
     */
    private List<Channel> mTvChannelList;
    private List<Channel> mRadioChannelList;

    private ChannelAdapter mTvAdapter;
    private ChannelAdapter mRadioAdapter;

    /**
     * Index is the tab position and the value is a service id; e.g. with TV disabled and radio,
     * VOD and PVR shown it holds [1, 2, 3], so tab 0 maps to RADIO_ID.
     */
    private List<Integer> mTabPositionToId = new ArrayList<>();
    /**
     * Written by setTabsVisibility and read by onStopPlayback to pick which channel adapter loses
     * its playing mark.
     */
    private int mLastServiceSelected = NO_SERVICE; // invalidate to have clean start
    private static final int NO_SERVICE = -1;

    private static final int TV_ID = 0; // service ids mapped from tab positions
    private static final int RADIO_ID = 1;
    private static final int VOD_ID = 2;
    private static final int PVR_ID = 3;

    /**
     * Only one of these is installed on mSearchView at a time; setTabsVisibility installs the VOD
     * one on the VOD tab and the EPG one on every other tab.
     */
    private SearchView.OnQueryTextListener mEpgSearchListener;
    private SearchView.OnQueryTextListener mVodSearchListener;

    /**
     * Collects EPG search requests so onDestroyView can drop them before a late result reaches
     * views that no longer exist.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first; the next line then replaces the injected provider with one
        // built on the current activity.
        ComponentUtil.getActivityNativeSubcomponent(this).inject(this);
        mStyledResourceProvider = new StyledResourceProvider(getActivity());
        // Needed so this fragment's onOptionsItemSelected receives the home icon and the programs
        // action.
        setHasOptionsMenu(true);
    }

    /**
     * Loads VOD categories from the API and hands them to the category adapter; on error it only
     * logs, so the adapter keeps whatever it showed before. Also called on each
     * FavoritesChangedEvent.
     */
    public void updateVodCategories() {
        mApi.getVodCategories()
            .compose(Util.applySchedulers())
            .subscribe(mVodCategoryTextListAdapter::updateCategories, e -> Timber.w(e, "cannot get vod categories"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The lists are only recreated when there is no saved state or either one is missing, so
        // an instance that already holds lists keeps them.
        View layout = inflater.inflate(R.layout.fragment_left_drawer, container, false);

        // start with fresh channel lists unless restoring with lists already present
        if (savedInstanceState == null || mTvChannelList == null || mRadioChannelList == null ) {
            mTvChannelList = new ArrayList<>();
            mRadioChannelList = new ArrayList<>();
        }

        mDrawerListTv = (GridView) layout.findViewById(R.id.left_drawer_list_tv);
        mDrawerListRadio = (GridView) layout.findViewById(R.id.left_drawer_list_radio);

        // init adapter
        if (mAppPreferences.getPrefGrid()) {
            mDrawerListTv.setNumColumns(4);
            // The third argument is the playing position that setGridDisplay and setListDisplay
            // carry across rebuilds; a fresh adapter starts with null.
            mTvAdapter = new ChannelAdapterGrid(getActivity(), mTvChannelList, null);

            mDrawerListRadio.setNumColumns(4);
            mRadioAdapter = new ChannelAdapterGrid(getActivity(), mRadioChannelList, null);
        } else {
            mDrawerListTv.setNumColumns(1);
            mTvAdapter = new ChannelAdapter(getActivity(), mTvChannelList, null);

            mDrawerListRadio.setNumColumns(1);
            mRadioAdapter = new ChannelAdapter(getActivity(), mRadioChannelList, null);
        }

        // Channel list TV
        mDrawerListTv.setAdapter(mTvAdapter);
        // The handler reads the mTvAdapter field at click time, so after a display switch it
        // resolves items through the rebuilt adapter.
        mDrawerListTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Timber.i("click to live channel");
                clickPlay(mTvAdapter, position, true);
            }
        });
        // TV and radio share one empty view from the layout.
        mDrawerListTv.setEmptyView(layout.findViewById(android.R.id.empty));
        // Returns whatever longClickToast returns, so the press counts as consumed only when a
        // toast was shown.
        mDrawerListTv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return longClickToast(mTvAdapter, position);
            }
        });

        // Channel list Radio
        mDrawerListRadio.setAdapter(mRadioAdapter);
        mDrawerListRadio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Timber.i("click to radio channel");
                clickPlay(mRadioAdapter, position, false);
            }
        });
        mDrawerListRadio.setEmptyView(layout.findViewById(android.R.id.empty));
        mDrawerListRadio.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return longClickToast(mRadioAdapter, position);
            }
        });

        // Vod categories list
        mVodCategoriesLayout = (FrameLayout) layout.findViewById(R.id.left_drawer_list_vod);
        mDrawerListVod = (ListView) layout.findViewById(R.id.categories_list);
        mDrawerListVod.setAdapter(mVodCategoryTextListAdapter);
        // Returning false without posting means the tap is not handled while the network is down;
        // when connected the category id is posted with the drawer as its source.
        mVodCategoryTextListAdapter.setListener(id -> {
            if (!mNetInfo.isConnected()) {
                return false;
            }

            mBus.post(new VodCategoryClickedEvent(id, VodCategoryClickedEvent.Source.DRAWER));
            return true;
        });

        // Pvr
        mDrawerListPvrLayout = (FrameLayout) layout.findViewById(R.id.left_drawer_list_pvr_layout);
        mDrawerListPvrContent = (ExpandableListView) layout.findViewById(R.id.left_drawer_list_pvr_content);
        mDrawerListPvrProgressBar = (ProgressBar) layout.findViewById(R.id.left_drawer_list_pvr_progress_bar);

        // The PVR header is built in code: a capacity block (progress bar plus used and available
        // texts) above the "no records" text. It is added as a non-selectable header before
        // setAdapter, the order older ListView versions require.
        LinearLayout pvrListHeaderLayout = new LinearLayout(getActivity());
        pvrListHeaderLayout.setOrientation(LinearLayout.VERTICAL);
        pvrListHeaderLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        LinearLayout pvrCapacityLayout = (LinearLayout)getActivity().getLayoutInflater().inflate(R.layout.pvr_capacity, null);

        mPVRProgress = (ProgressBar) pvrCapacityLayout.findViewById(R.id.pvr_progress);
        mPvrCapacityUsed = (TextView) pvrCapacityLayout.findViewById(R.id.pvr_capacity_stored);
        mPvrCapacityAvailable = (TextView) pvrCapacityLayout.findViewById(R.id.pvr_capacity_available);
        pvrListHeaderLayout.addView(pvrCapacityLayout);
        mNoPvrView = ViewUtil.getHeaderTextView(getActivity());
        mNoPvrView.setText(R.string.pvr_no_records);
        pvrListHeaderLayout.addView(mNoPvrView);
        // The header stays above the records; onPvrParsed later fills its texts and shows or hides
        // mNoPvrView.
        mDrawerListPvrContent.addHeaderView(pvrListHeaderLayout, null, false);
        mPvrAdapter.init(null, null);
        mDrawerListPvrContent.setAdapter(mPvrAdapter);

        mTabs = (SlidingTabStrip) layout.findViewById(R.id.left_drawer_tabs);

        // Search
        mDrawerListSearch = (ExpandableListView) layout.findViewById(R.id.left_drawer_list_search);
        mDrawerListSearch.setAdapter(mSearchAdapter);

        mSearchView = (SearchView) layout.findViewById(R.id.left_drawer_search);
        // The platform's internal SearchView parts are found by resource name: the search plate
        // gets a transparent background and the magnifier and close icons are tinted with the
        // drawer's style color.
        ViewGroup frame = (ViewGroup)mSearchView.findViewById(getResources().getIdentifier("android:id/search_plate", null, null));
        frame.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        // change color of captions
        ((ImageView)mSearchView.findViewById(getResources().getIdentifier("android:id/search_mag_icon", null, null))).setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchIcon), PorterDuff.Mode.SRC_ATOP);
        ((ImageView)mSearchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null))).setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchIcon), PorterDuff.Mode.SRC_ATOP);
        mSearchView.setQueryRefinementEnabled(false);
        // Not iconified, so the text field stays expanded instead of collapsing to an icon.
        mSearchView.setIconifiedByDefault(false); // always opened
        // Closing the search restores the current tab's view, which hides the search results;
        // returning true consumes the close.
        mSearchView.setOnCloseListener(() -> {
                setTabsVisibility(mTabs.getCurrentPosition());
                return true;
        });
        // Text changes are ignored; only a submitted query of at least two characters runs an EPG
        // search. E.g. "a" returns false and does nothing, while "ab" starts the search and hides
        // the keyboard. Results are shown only if the fragment is still added when they arrive.
        mEpgSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {return false;}
            @Override
            public boolean onQueryTextSubmit(String text) {
                if (text.length() > 1 ) {
                    mSubscriptions.add(mApi.searchEpg(text)
                        .compose(Util.applySchedulers())
                        .subscribe((List<Program> programs) -> {
                            if (isAdded()) populateSearchList(programs);
                        }, e -> {Timber.w(e, "cannot search epg");}));
                    Timber.i("Search through epg ");
                    mInputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        };
        // On the VOD tab a query of two or more characters is not run here; it is posted as a
        // VodSearchEvent for another handler.
        mVodSearchListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {return false;}
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s.length() > 1) {
                    mInputMethodManager.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
                    mBus.post(new VodSearchEvent(s));
                    return true;
                }
                return false;
            }
        };

        gridSwitch = (ImageButton)layout.findViewById(R.id.grid_switch);
        gridSwitch.setImageResource(mAppPreferences.getPrefGrid() ? R.drawable.ic_view_list_grey600_36dp : R.drawable.ic_view_module_grey600_36dp);
        gridSwitch.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP);
        // A tap flips the stored preference first and then rebuilds both channel adapters for the
        // new mode.
        gridSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.i("click to change grid preference of channel");
                    boolean grid = !mAppPreferences.getPrefGrid();
                    mAppPreferences.setPrefGrid(grid);
                    changeGrid(grid);
                }
            }
        );

        // Any touch in the drawer cancels the pending auto-close; returning false leaves the event
        // to the view, so scrolling and clicks still work.
        View.OnTouchListener showBarListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Timber.d("touching!");
                mHideDrawersTask.cancel();
                return false; // don't consume the event
            }
        };
        layout.setOnTouchListener(showBarListener);
        mDrawerListTv.setOnTouchListener(showBarListener);
        mDrawerListRadio.setOnTouchListener(showBarListener);
        mVodCategoriesLayout.setOnTouchListener(showBarListener);
        mDrawerListPvrContent.setOnTouchListener(showBarListener);
        mDrawerListSearch.setOnTouchListener(showBarListener);
        mTabs.setOnTouchListener(showBarListener);

        return layout;
    }

    /**
     * Silently does nothing when the view does not exist yet or was destroyed. Otherwise it
     * rebuilds the position-to-service table in the same order the tabs are added: TV, radio, VOD,
     * PVR.
     */
    public void setTabs(final Services services) {
        View layout = getView();
        if (layout == null)
            return;

        mTabs = (SlidingTabStrip) layout.findViewById(R.id.left_drawer_tabs);
        mTabPositionToId.clear();

        // fill tabs for enabled services; services that are not defined are shown too
        if (!services.isTvDefined() || services.isTvEnabled()) {
            mTabPositionToId.add(TV_ID);
            // The flavor decides between an image tab with a separate active-state image and a
            // plain icon tab; the tooltip text is the same either way.
            if (mFlavorCustomizations.isLeftDrawerTvTabActive()) {
                mTabs.addIconTabActive(new SlidingTabStrip.ImageTabActive(R.drawable.ic_tv_grey600_36dp, mFlavorCustomizations.getLeftDrawerTvTabActive()), getString(R.string.tab_tv_tooltip));
            } else {
                mTabs.addIconTab(R.drawable.ic_tv_grey600_36dp, getString(R.string.tab_tv_tooltip));
            }
        }
        if (!services.isRadioDefined() || services.isRadioEnabled()) {
            mTabPositionToId.add(RADIO_ID);
            if (mFlavorCustomizations.isLeftDrawerRadioTabActive()) {
                mTabs.addIconTabActive(new SlidingTabStrip.ImageTabActive(R.drawable.ic_radio_grey600_36dp, mFlavorCustomizations.getLeftDrawerRadioTabActive()), getString(R.string.tab_radio_tooltip));
            } else {
                mTabs.addIconTab(R.drawable.ic_radio_grey600_36dp, getString(R.string.tab_radio_tooltip));
            }
        }
        // Unlike TV, radio and PVR, the VOD tab appears only when VOD is enabled; an undefined VOD
        // service leaves it out.
        if (services.isVodEnabled()) {
            mTabPositionToId.add(VOD_ID);
            if (mFlavorCustomizations.isLeftDrawerVodTabActive()) {
                mTabs.addIconTabActive(new SlidingTabStrip.ImageTabActive(R.drawable.ic_filmstrip_grey600_36dp, mFlavorCustomizations.getLeftDrawerVodTabActive()), getString(R.string.tab_vod_tooltip));
            } else {
                mTabs.addIconTab(R.drawable.ic_filmstrip_grey600_36dp, getString(R.string.tab_vod_tooltip));
            }
        }
        Timber.d("RecordsAvail def " + !services.isRecordDefined() + " enab " + services.isRecordEnabled());
        if (!services.isRecordDefined() || services.isRecordEnabled()) {
            mTabPositionToId.add(PVR_ID);
            if (mFlavorCustomizations.isLeftDrawerPvrTabActive()) {
                mTabs.addIconTabActive(new SlidingTabStrip.ImageTabActive(R.drawable.ic_album_grey600_36dp, mFlavorCustomizations.getLeftDrawerPvrTabActive()), getString(R.string.tab_pvr_tooltip));
            } else {
                mTabs.addIconTab(R.drawable.ic_album_grey600_36dp, getString(R.string.tab_pvr_tooltip));
            }
        }

        // The clicked position is translated through mTabPositionToId. The PVR lookup only feeds a
        // log line when the VOD tab is tapped; the visible change comes from setTabsVisibility.
        mTabs.setOnTabClickListener(new SlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClicked(int pos) {
                Timber.i("change tab in left channel drawer to argument: position: %s", pos);
                Pvr pvr = ServerDataContainer.INSTANCE.getPvr();
                if (mTabPositionToId.get(pos) == VOD_ID && pvr != null) {
                    Timber.i("free duration in PVR argument: duration: %s", pvr.freeDuration);
                }
                setTabsVisibility(pos);
            }
        });
        // The lists and the search box's listener wait for the tabs: a PVR parsed before them left both unset.
        setTabsVisibility(mTabs.getCurrentPosition());
    }

    /**
     * Playback depends on the channel's lock state. An unlocked channel is requested as live video
     * or live radio, depending on the tab. A PIN-locked one is wrapped in a MediaPlayback with the
     * channel's current program from the program guide and sent to the PIN dialog. Any other lock
     * shows the demo dialog for demo users, or else the channel's lockedMessage as a toast.
     */
    private void clickPlay(ChannelAdapter adapter, int position, boolean isTvTab)
    {
        // access item of custom adapter (typed as object)
        Channel channel = (Channel)(adapter.getItem(position));
        if(channel.locked == Channel.Locked.NONE) {
            mBus.post(new RequestPlaybackEvent(isTvTab ? new PlayLiveVideoEvent(channel) : new PlayLiveRadioEvent(channel)));
        }  else if(channel.locked == Channel.Locked.PIN) {
            MediaPlayback playback = new MediaPlayback.Builder()
                .type(isTvTab ? MediaPlayback.Type.LIVE_VIDEO : MediaPlayback.Type.LIVE_RADIO)
                .channel(channel)
                .program(ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel))
                .build();
            mBus.post(new ShowPinDialogEvent(playback));
        } else {
            if (Data.getInstance().getUser().isDemo) {
                new DemoDialogFragment().show(getActivity().getFragmentManager().beginTransaction(), DemoDialogFragment.TAG);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), channel.lockedMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Long press explains limited availability. One specific availability value gets its own
     * toast, and any value other than "cable" gets the general toast; both return true. A "cable"
     * channel returns false, so the long press stays unhandled.
     */
    private boolean longClickToast(ChannelAdapter adapter, int position)
    {
        // access item of custom adapter (typed as object)
        Channel channel = (Channel)(adapter.getItem(position));

        if (channel.availability.equals("vodafone")) { // is vodafone only
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.channel_go_voda), Toast.LENGTH_LONG).show();
            return true;
        }
        else if (!channel.availability.equals("cable")) { // is not offered for cable
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.channel_go_toast), Toast.LENGTH_LONG).show();
            return true;
        }

        return false; // no action happened
    }

    /**
     * The search results are hidden first, even when the table is empty and the method returns
     * early. Otherwise exactly one content view is shown, the grid switch appears only for TV and
     * radio, and the matching query listener is installed. E.g. with the table [0, 2, 3], position
     * 1 gives VOD_ID: the categories become visible and the VOD listener is set.
     */
    private void setTabsVisibility(int tabPosition) {
        mDrawerListSearch.setVisibility(View.GONE);
        if (mTabPositionToId.isEmpty()) return; // tabs may be currently rebuilding
        int serviceSelected = mTabPositionToId.get(tabPosition);
        mLastServiceSelected = serviceSelected;
        mDrawerListTv.setVisibility(serviceSelected == TV_ID ? View.VISIBLE : View.GONE);
        mDrawerListRadio.setVisibility(serviceSelected == RADIO_ID ? View.VISIBLE : View.GONE);
        mVodCategoriesLayout.setVisibility(serviceSelected == VOD_ID ? View.VISIBLE : View.GONE);
        mDrawerListPvrLayout.setVisibility(serviceSelected == PVR_ID ? View.VISIBLE : View.GONE);
        gridSwitch.setVisibility(serviceSelected == TV_ID || serviceSelected == RADIO_ID ? View.VISIBLE : View.GONE);
        mSearchView.setOnQueryTextListener(serviceSelected == VOD_ID ? mVodSearchListener : mEpgSearchListener);
    }

    /**
     * Uses reflection to reach the DrawerLayout's private ViewDragHelper field of the given name
     * and triples that helper's mEdgeSize, widening the edge strip that starts a swipe; e.g. 20 px
     * becomes 60 px. If either field is not found, the error is logged and the default width
     * stays.
     */
    private void expandDrawerSwipeArea(String field_name) {    // expand swipe area
        try {
            Field draggerField = mDrawerLayout.getClass().getDeclaredField(field_name);
            draggerField.setAccessible(true);
            ViewDragHelper vdh = (ViewDragHelper) draggerField.get(mDrawerLayout);
            Field edgeSizeField = vdh.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(vdh);
            edgeSizeField.setInt(vdh, edgeSize * 3);
        } catch (NoSuchFieldException e) {
            Timber.e(e, "NoSuchFieldException");
        } catch (IllegalAccessException e) {
            Timber.e(e, "IllegalAccessException");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // get drawerlayout by id
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        // MUST be after DrawerLayout
        expandDrawerSwipeArea("mLeftDragger");
        // The right drawer's drag helper gets the same tripled edge.
        expandDrawerSwipeArea("mRightDragger");

        // drawer, place menu icon on actionbar and toggle drawers
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, false, R.drawable.ic_menu_grey600_24dp, R.string.drawer_open, R.string.drawer_close) {

            // The toggle built here uses its own menu icon and open/close strings, and overrides
            // home handling so only one drawer is open at a time.
            private static final int ID_HOME = android.R.id.home;

            // toggle drawers on clicking menu icon
            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                // Returning false for anything other than an enabled home icon lets the fragment's
                // onOptionsItemSelected try the other menu items.
                if (item == null || item.getItemId() != ID_HOME || !isDrawerIndicatorEnabled())
                    return false;

                Timber.d("toggle home");

                // Opening the left drawer also closes the right one, so the two never stay open
                // together.
                if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
                else {
                    mDrawerLayout.openDrawer(Gravity.START);
                    // close right drawer
                    if(mDrawerLayout.isDrawerVisible(Gravity.END)) mDrawerLayout.closeDrawer(Gravity.END);
                }

                return true;

            }

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                // Both settle callbacks record which drawers are open in VisibilityController and
                // resync the toggle icon.
                super.onDrawerClosed(view);
                setBarVisibility();
                mDrawerToggle.syncState();
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setBarVisibility();
                // Focus is cleared so the search field does not take focus and raise the keyboard
                // each time the drawer opens.
                mSearchView.clearFocus();
                mDrawerToggle.syncState();
            }
        };

        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Clears focus at start-up for the same reason.
        mSearchView.clearFocus();
    }

    /**
     * Copies the open state of the left and right drawers into the shared VisibilityController
     * singleton, true for an open drawer and false otherwise.
     */
    private void setBarVisibility() {
        // remember which drawers are open
        VisibilityController visibilityController = VisibilityController.getInstance();
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            visibilityController.setLeftBarVisible(true);
            Timber.i("is open left channel Bar");
        } else {
            visibilityController.setLeftBarVisible(false);
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            Timber.i("is open right program Bar");
            visibilityController.setRightBarVisible(true);
        }
        else {
            visibilityController.setRightBarVisible(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Timber.i("onConfigurationChanged - changing the screen orientation");
        super.onConfigurationChanged(newConfig);
        // The toggle has to see configuration changes so it can update its indicator for the new
        // orientation.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only while resumed. onResume first applies a grid preference that
        // may have changed while paused, then reloads channels if the counts no longer match the
        // playlist.
        mBus.register(this);
        refreshDisplayMode();
        refreshChannels();
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Drops pending EPG searches and the adapters' own subscriptions before the views go away.
        mSubscriptions.clear();
        if (mPvrAdapter != null)
            mPvrAdapter.cancelSubscriptions();
        if (mSearchAdapter != null)
            mSearchAdapter.cancelSubscriptions();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected");
        // The toggle handles the home icon first; the programs action then toggles the right
        // drawer, closing the left one when it opens.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Handle other action bar items
        if (item.getItemId() == R.id.action_programs) {
            Timber.i("Open channel right drawer");
            if (mDrawerLayout.isDrawerVisible(Gravity.END))
                mDrawerLayout.closeDrawer(Gravity.END);
            else {
                mDrawerLayout.openDrawer(Gravity.END);
                if(mDrawerLayout.isDrawerVisible(Gravity.START)) mDrawerLayout.closeDrawer(Gravity.START);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Null-safe, so callers may use it before onActivityCreated has created the toggle.
     */
    public void syncDrawerToggle() {
        if (mDrawerToggle != null)
            mDrawerToggle.syncState();
    }

    @Subscribe
    public void onPairingSuccess(PairingSuccessEvent e)
    {
        Timber.d("onPairingSuccess");
        mDrawerToggle.syncState();
    }

    /**
     * Opens the left drawer once on first start, and only when a user exists, then clears the
     * first-start flag so it does not open again.
     */
    public void firstRunOpen() {
        if (mAppPreferences.isFirstStart(true) && Data.getInstance().getUser() != null) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
            mAppPreferences.setFirstStart(false);
        }
    }

    // drawer can be called still in login/register dialog, so check is servicing only after login
    @Subscribe
    public void onEpgParsedEvent(EpgParsedEvent e) {
        Timber.d("onEpgParsedEvent");
        Fragment loginFragment = ((MainActivity)getActivity()).getLoginFragment();
        if (!isAdded() || loginFragment != null && loginFragment.isVisible())
            return;

        List<Channel> data = PlaylistContainer.INSTANCE.getTvChannels();
        // Visibility is read before the update and written back after it, so refreshing data never
        // changes which tab's view is shown.
        int prevVisibilityFlag = mDrawerListTv.getVisibility();
        if (data != null) {
            ChannelAdapter adapter = (ChannelAdapter)mDrawerListTv.getAdapter();
            adapter.addAll(data);
            adapter.setPlayingProgramPosition();
            adapter.notifyDataSetChanged();
            // The pending refresh is removed before posting a new one, so only one one-minute
            // refresh chain exists per list.
            mDrawerListTv.removeCallbacks(mRefreshTV);
            mDrawerListTv.postDelayed(mRefreshTV, 60000);
            mDrawerListTv.setVisibility(prevVisibilityFlag);
        }

        data = PlaylistContainer.INSTANCE.getRadioChannels();
        if (data != null) {
            prevVisibilityFlag = mDrawerListRadio.getVisibility();
            ChannelAdapter adapter = (ChannelAdapter)mDrawerListRadio.getAdapter();
            adapter.addAll(data);
            adapter.setPlayingProgramPosition();
            adapter.notifyDataSetChanged();
            mDrawerListRadio.removeCallbacks(mRefreshRadio);
            mDrawerListRadio.postDelayed(mRefreshRadio, 60000);
            mDrawerListRadio.setVisibility(prevVisibilityFlag);
        }

        // Fallback when nothing is shown: the TV list becomes visible.
        if (areDrawersGone()) {
            mDrawerListTv.setVisibility(View.VISIBLE);
        }

        if(e != null)
        {
            mBus.post(new PlaylistPropagatedToUiEvent());
        }
    }

    /**
     * True only when all five content views are GONE; e.g. after a search, setTabsVisibility with
     * an empty tab table hides the results and leaves nothing shown.
     */
    private boolean areDrawersGone() {
        return mDrawerListTv.getVisibility() == View.GONE
            && mDrawerListRadio.getVisibility() == View.GONE
            && mVodCategoriesLayout.getVisibility() == View.GONE
            && mDrawerListPvrLayout.getVisibility() == View.GONE
            && mDrawerListSearch.getVisibility() == View.GONE;
    }

    /**
     * Reuses the EPG handler with null to load the lists without posting
     * PlaylistPropagatedToUiEvent. For an empty list the shared empty view is detached, since
     * setEmptyView can change the list's own visibility, and the current tab's visibility is
     * applied again.
     */
    @Subscribe
    public void onPlaylistParsed(PlaylistParsedEvent e)
    {
        Timber.d("onPlaylistParsed");
        onEpgParsedEvent(null);

        // in case no channels are available, remove the empty view and refresh tabs
        if (PlaylistContainer.INSTANCE.getRadioChannels().isEmpty()) {
            mDrawerListRadio.setEmptyView(null);
            setTabsVisibility(mTabs.getCurrentPosition());
        }
        if (PlaylistContainer.INSTANCE.getTvChannels().isEmpty()) {
            mDrawerListTv.setEmptyView(null);
            setTabsVisibility(mTabs.getCurrentPosition());
        }
    }

    // drawer can be called still in login/register dialog, so check is servicing only after login
    @Subscribe
    public void onPvrParsed(PvrParsedEvent e) {
        Timber.d("onPvrParsed");
        Fragment loginFragment = ((MainActivity)getActivity()).getLoginFragment();
        if (!isAdded() || loginFragment != null && loginFragment.isVisible())
            return;

        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();
        if(pvr != null)
        {
            List<Record> records = ServerDataContainer.INSTANCE.getPvr().records;
            PvrAdapter adapter = (PvrAdapter)mDrawerListPvrContent.getExpandableListAdapter();
            adapter.setData(records, ServerDataContainer.INSTANCE.getPvr().rules);
            if (records.isEmpty()) {
                mNoPvrView.setVisibility(View.VISIBLE);
            }
            else {
                mNoPvrView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

            mPvrCapacityUsed.setText(cz.garrolix.android.util.Util.getHumanReadableDuration(pvr.recordedDuration));
            mPvrCapacityAvailable.setText(cz.garrolix.android.util.Util.getHumanReadableDuration(pvr.availableDuration));
            if (pvr.availableDuration > 0) {
                mPVRProgress.setProgress((100 * pvr.recordedDuration) / pvr.availableDuration);
            }

            // Once data exists the loading spinner is hidden and the records list shown.
            mDrawerListPvrProgressBar.setVisibility(View.GONE);
            mDrawerListPvrContent.setVisibility(View.VISIBLE);
        }
        // The one-minute PVR refresh is rescheduled even when no PVR data exists yet.
        mDrawerListPvrContent.removeCallbacks(mRefreshPvr);
        mDrawerListPvrContent.postDelayed(mRefreshPvr, 60000);
        mSearchAdapter.notifyDataSetChanged(); // refresh search results too
        setTabsVisibility(mTabs.getCurrentPosition());
    }

    /**
     * A playback with no channel clears the playing mark in both lists. A non-radio type marks the
     * TV list and clears radio; live radio does the reverse. Then the left drawer is set to close
     * after 1000 ms unless a touch cancels it.
     */
    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent e)
    {
        Timber.d("onPlaybackChanged");
        ChannelAdapter tvAdapter = (ChannelAdapter)mDrawerListTv.getAdapter();
        ChannelAdapter radioAdapter = (ChannelAdapter)mDrawerListRadio.getAdapter();
        if(e.getPlayback().getChannel() == null) { // means nothing playing
            radioAdapter.invalidateCurrentChannel();
            tvAdapter.invalidateCurrentChannel();
        } else if(e.getPlayback().getType() != MediaPlayback.Type.LIVE_RADIO) {
            tvAdapter.setPlayingProgramPosition(e.getPlayback().getChannel());
            radioAdapter.invalidateCurrentChannel();
        } else {
            radioAdapter.setPlayingProgramPosition(e.getPlayback().getChannel());
            tvAdapter.invalidateCurrentChannel();
        }
        tvAdapter.notifyDataSetChanged();
        radioAdapter.notifyDataSetChanged();
        setTabsVisibility(mTabs.getCurrentPosition());
        mHideDrawersTask.runDelayed(1000, this::hideDrawers);
    }

    /**
     * Clears the playing mark only in the adapter of the last selected tab; e.g. if that tab was
     * VOD or PVR, neither channel list changes.
     */
    public void onStopPlayback() {
        if (mLastServiceSelected == TV_ID && mTvAdapter != null) {
            mTvAdapter.invalidateCurrentChannel();
            mTvAdapter.notifyDataSetChanged();
        }
        else if (mLastServiceSelected == RADIO_ID && mRadioAdapter != null) {
            mRadioAdapter.invalidateCurrentChannel();
            mRadioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each refresh rebinds the list's rows and posts itself again 60000 ms later, so it repeats
     * every minute until removed. The list's visibility is kept as it was.
     */
    private Runnable mRefreshTV = new Runnable() {
        @Override
        public void run() {
            int prevVisibilityFlag = mDrawerListTv.getVisibility();
            ( mTvAdapter).notifyDataSetChanged();
            mDrawerListTv.postDelayed(this, 60000);
            mDrawerListTv.setVisibility(prevVisibilityFlag);
        }
    };
    private Runnable mRefreshRadio = new Runnable() {
        @Override
        public void run() {
            int prevVisibilityFlag = mDrawerListRadio.getVisibility();
            ( mRadioAdapter).notifyDataSetChanged();
            mDrawerListRadio.postDelayed(this, 60000);
            mDrawerListRadio.setVisibility(prevVisibilityFlag);
        }
    };

    private Runnable mRefreshPvr = new Runnable() {
        @Override
        public void run() {
            int prevVisibilityFlag = mDrawerListPvrContent.getVisibility();
            ( mPvrAdapter).notifyDataSetChanged();
            mDrawerListPvrContent.postDelayed(this, 60000);
            mDrawerListPvrContent.setVisibility(prevVisibilityFlag);
        }
    };

    /**
     * Closes only the left drawer; the right drawer is left as it is.
     */
    private void hideDrawers() {
        Timber.d("hideDrawers()");
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Hides the four tab views and shows the search results. setTabsVisibility reverses this when
     * the search is closed or a tab is tapped.
     */
    final void populateSearchList(List<Program> programs) {
        mDrawerListTv.setVisibility(View.GONE);
        mDrawerListRadio.setVisibility(View.GONE);
        mVodCategoriesLayout.setVisibility(View.GONE);
        mDrawerListPvrLayout.setVisibility(View.GONE);

        SearchAdapter adapter = (SearchAdapter)mDrawerListSearch.getExpandableListAdapter();
        adapter.setData(programs);
        adapter.notifyDataSetChanged();
        mDrawerListSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Refills both channel adapters from PlaylistContainer so the current lock states are shown.
     * The locals read the adapters from the grids, which hold the current adapters after any
     * display switch.
     */
    @Subscribe
    public void onPinLockEvent(PinLockEvent event)
    {
        Timber.d("onPinLockEvent");
        // reload both tv and radio channels
        ChannelAdapter mTvAdapter = (ChannelAdapter)mDrawerListTv.getAdapter();
        ChannelAdapter mRadioAdapter = (ChannelAdapter)mDrawerListRadio.getAdapter();
        mTvAdapter.addAll(PlaylistContainer.INSTANCE.getTvChannels());
        mTvAdapter.notifyDataSetChanged();
        mRadioAdapter.addAll(PlaylistContainer.INSTANCE.getRadioChannels());
        mRadioAdapter.notifyDataSetChanged();
        setTabsVisibility(mTabs.getCurrentPosition());
    }

    /**
     * Empties and invalidates all four adapters; the channel adapters only exist after
     * onCreateView has run.
     */
    public void clearData() {
        mTvAdapter.clearData();
        mRadioAdapter.clearData();
        mPvrAdapter.clearData();
        mSearchAdapter.clearData();

        mTvAdapter.notifyDataSetInvalidated();
        mRadioAdapter.notifyDataSetInvalidated();
        mPvrAdapter.notifyDataSetInvalidated();
        mSearchAdapter.notifyDataSetInvalidated();
    }

    /**
     * Keeps the playing position, detaches the old adapter, sets one column and binds a new
     * ChannelAdapter over the same backing list. The caller must store the returned adapter,
     * because the click handlers read the fields.
     */
    private ChannelAdapter setListDisplay(GridView drawer, ChannelAdapter adapter, List<Channel> channels) {
        Integer currentPosition = adapter.getPlayingProgramPosition();
        drawer.setAdapter(null);
        drawer.setNumColumns(1);
        adapter = new ChannelAdapter(getActivity(), channels, currentPosition);
        drawer.setAdapter(adapter);
        gridSwitch.setImageResource(R.drawable.ic_view_module_grey600_36dp);
        return adapter;
    }

    /**
     * Grid counterpart of setListDisplay: four columns and a ChannelAdapterGrid, with the list
     * icon on the switch.
     */
    private ChannelAdapter setGridDisplay(GridView drawer, ChannelAdapter adapter, List<Channel> channels) {
        Integer currentPosition = adapter.getPlayingProgramPosition();
        drawer.setAdapter(null);
        drawer.setNumColumns(4);
        adapter = new ChannelAdapterGrid(getActivity(), channels, currentPosition);
        drawer.setAdapter(adapter);
        gridSwitch.setImageResource(R.drawable.ic_view_list_grey600_36dp);
        return adapter;
    }

    private void setTvGridDisplay() {
        mTvAdapter = setGridDisplay(mDrawerListTv, mTvAdapter, mTvChannelList);
    }

    private void setRadioGridDisplay() {
        mRadioAdapter = setGridDisplay(mDrawerListRadio, mRadioAdapter, mRadioChannelList);
    }

    private void setTvListDisplay() {
        mTvAdapter = setListDisplay(mDrawerListTv, mTvAdapter, mTvChannelList);
    }

    private void setRadioListDisplay() {
        mRadioAdapter = setListDisplay(mDrawerListRadio, mRadioAdapter, mRadioChannelList);
    }

    /**
     * The current mode is read from the column count: 1 becomes grid when the preference is on,
     * and 4 becomes list when it is off. A list already in the right mode is not rebuilt.
     */
    private void refreshDisplayMode() {
        if (mAppPreferences.getPrefGrid()) {
            if (mDrawerListTv.getNumColumns() == 1) {
                setTvGridDisplay();
            }
            if (mDrawerListRadio.getNumColumns() == 1) {
                setRadioGridDisplay();
            }
        } else {
            if (mDrawerListTv.getNumColumns() == 4) {
                setTvListDisplay();
            }
            if (mDrawerListRadio.getNumColumns() == 4) {
                setRadioListDisplay();
            }
        }
    }
    /**
     * Rebuilds both channel lists for the new mode, recolors the switch's new drawable with the
     * action-bar filter style, and reapplies the current tab's visibility, since the rebuild left
     * the grids with new adapters.
     */
    private void changeGrid(boolean newGrid)
    {
        if (newGrid) {
            setTvGridDisplay();
            setRadioGridDisplay();
        } else {
            setTvListDisplay();
            setRadioListDisplay();
        }
        gridSwitch.setImageResource(newGrid ? R.drawable.ic_view_list_grey600_36dp : R.drawable.ic_view_module_grey600_36dp);
        mStyledResourceProvider.changeDrawableColor(gridSwitch.getDrawable(), R.style.Color_ActionBarItemFilter);
        setTabsVisibility(mTabs.getCurrentPosition());
    }

    /**
     * Reloads when either displayed count differs from the playlist; e.g. 38 TV rows against 40
     * playlist channels triggers it. Nothing happens while either playlist list is null.
     */
    private void refreshChannels() {
        // reload the drawers when the channel counts differ from the playlist
        List<Channel> tvChannels = PlaylistContainer.INSTANCE.getTvChannels();
        List<Channel> radioChannels = PlaylistContainer.INSTANCE.getRadioChannels();
        if (tvChannels != null && radioChannels != null) {
            if (mDrawerListTv.getCount() != tvChannels.size() || mDrawerListRadio.getCount() != radioChannels.size()) {
                onPlaylistParsed(null);
                onEpgParsedEvent(null);
            }
        }
    }

    public void setVodCategorySelected(long categoryId) {
        mVodCategoryTextListAdapter.setSelected(categoryId);
    }

    public void setNoVodCategorySelected() {
        mVodCategoryTextListAdapter.setNoVodCategorySelected();
    }

    /**
     * A favorites change fetches the VOD categories again.
     */
    @Subscribe
    public void onFavoritesChangedEvent(FavoritesChangedEvent event) {
        updateVodCategories();
    }

    @Override
    public void onDestroy() {
        // Stops a pending auto-close from running after the fragment is gone.
        mHideDrawersTask.cancel();
        super.onDestroy();
    }
}
