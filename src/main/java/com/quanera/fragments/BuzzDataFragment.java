/*
 * Fills a single RecyclerView with a notification list whose kind comes from the BUZZ_DATA
 * argument. onAttach takes the host activity as the ListItemListener. onCreateView reads the
 * arguments and builds one of two things: a flat, sectioned list for LatestAdapter, or a
 * BuzzAdapter that receives the whole bundle, the message view and the listener. onDetach drops
 * the listener. Each onResume reports a screen view to the analytics tracker obtained from MyApp.
 */
package com.quanera.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanera.adapter.BuzzAdapter;
import com.quanera.adapter.LatestAdapter;
import com.quanera.pojo.Latest;
import com.quanera.pojo.Update;
import com.quanera.royalswag.R;
import com.quanera.singleton.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link ListItemListener}
 * interface.
 */
public class BuzzDataFragment extends Fragment {

    /**
     * Shown only in the updates mode and only when no rows were built; the other two modes pass it
     * to BuzzAdapter instead.
     */
    private TextView messageView;
    /**
     * Never reassigned in this class, so the linear layout branch is the one always taken; a value
     * above 1 would give a grid with that many columns.
     */
    private int spanCount = 1;
    /**
     * Taken from getContext in onCreateView, and used for the layout managers and for BuzzAdapter.
     */
    private Context context;

    /**
     * The list read from the BUZZ_DATA_UPDATES argument. It is only read inside onCreateView.
     */
    private List<Update> updates;
    /**
     * Flat rows for the updates mode: the first row of each section carries its header text, and
     * every later row carries an empty header.
     */
    private List<Latest> latestList = new ArrayList<>();

    /**
     * Set in onAttach and cleared in onDetach. onCreateView runs between the two, so BuzzAdapter
     * receives the host activity.
     */
    private ListItemListener listener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BuzzDataFragment() {
    }


    /**
     * The "BUZZ_DATA" string picks one of three modes. A missing key falls back to the default,
     * which matches none of them, so the view is returned with no adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.notification_fragment_item_list, container, false);
        // getContext is not null here, because onCreateView runs only while the fragment is
        // attached.
        context = getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        messageView = (TextView) view.findViewById(R.id.txtMessage);
        // The bundle is used without a null check, so it must not be null.
        Bundle bundle = getArguments();
        // The empty default keeps buzzDataKey non-null, so none of the equals calls below can
        // throw.
        String buzzDataKey = bundle.getString("BUZZ_DATA","");
        // The three modes are separate if statements, but the key can equal at most one of the
        // three values, so at most one block runs.
        if (buzzDataKey.equals("BUZZ_DATA_UPDATES")) {
            // The cast is unchecked: a wrong element type only fails once elements are read. A
            // null value throws at isEmpty.
            updates = (List<Update>) bundle.getSerializable("BUZZ_DATA_UPDATES");
            // Rebuilt on every view creation, e.g. on return from the back stack.
            latestList.clear();
            // Only the first Update is read; any further elements are ignored.
            if (!updates.isEmpty()) {
                // Sections are appended in the fixed order Latest, Last Week, Fortnight. An empty
                // section adds no rows and so no header. For example, 2 latest, 0 last week and 3
                // fortnight give 5 rows, with headers at index 0 ("Latest") and index 2
                // ("Fortnight").
                for (int i = 0; i < updates.get(0).getLatest().size(); i++) {
                    // Only index 0 receives the section title. The same test is repeated with j
                    // and k for the other two sections.
                    if (i == 0) {
                        latestList.add(new Latest(updates.get(0).getLatest().get(i).getNotiId(),
                                updates.get(0).getLatest().get(i).getNotiDatetime(),
                                updates.get(0).getLatest().get(i).getNotiMessage(),
                                "Latest"));
                    } else {
                        latestList.add(new Latest(updates.get(0).getLatest().get(i).getNotiId(),
                                updates.get(0).getLatest().get(i).getNotiDatetime(),
                                updates.get(0).getLatest().get(i).getNotiMessage(),
                                ""));
                    }
                }

                // The Last Week section starts right after the last Latest row, so its header
                // index equals the number of latest notifications. For example, 2 latest
                // notifications put it at index 2.
                for (int j = 0; j < updates.get(0).getLastweek().size(); j++) {
                    if (j == 0) {
                        latestList.add(new Latest(updates.get(0).getLastweek().get(j).getNotiId(),
                                updates.get(0).getLastweek().get(j).getNotiDatetime(),
                                updates.get(0).getLastweek().get(j).getNotiMessage(),
                                "Last Week"));
                    } else {
                        latestList.add(new Latest(updates.get(0).getLastweek().get(j).getNotiId(),
                                updates.get(0).getLastweek().get(j).getNotiDatetime(),
                                updates.get(0).getLastweek().get(j).getNotiMessage(),
                                ""));
                    }
                }

                // Fortnight rows come last. Their header index is the latest count plus the last
                // week count, so 2 + 1 gives index 3.
                for (int k = 0; k < updates.get(0).getFortnight().size(); k++) {
                    if (k == 0) {
                        latestList.add(new Latest(updates.get(0).getFortnight().get(k).getNotiId(),
                                updates.get(0).getFortnight().get(k).getNotiDatetime(),
                                updates.get(0).getFortnight().get(k).getNotiMessage(),
                                "Fortnight"));
                    } else {
                        latestList.add(new Latest(updates.get(0).getFortnight().get(k).getNotiId(),
                                updates.get(0).getFortnight().get(k).getNotiDatetime(),
                                updates.get(0).getFortnight().get(k).getNotiMessage(),
                                ""));
                    }
                }
            }
            // Covers both an empty updates list and an Update whose three sections are all empty.
            if (latestList.size() == 0) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(getString(R.string.updates_not_available));
            } else {
                // GONE rather than INVISIBLE, so the message takes up no layout space when rows
                // exist.
                messageView.setVisibility(View.GONE);
            }
            if (spanCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            }
            // The adapter is set even for an empty list, and the message view stays visible
            // alongside it.
            recyclerView.setAdapter(new LatestAdapter(latestList));
        }

        // This fragment never changes messageView's visibility in this mode; the whole bundle and
        // the view go to the adapter.
        if (buzzDataKey.equals("BUZZ_DATA_NOTIFICATIONS")) {
            if (spanCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            }
            recyclerView.setAdapter(new BuzzAdapter(bundle, messageView, context, listener));
        }

        // Set up exactly like the notifications mode; only the key value differs.
        if (buzzDataKey.equals("BUZZ_DATA_MY_ALERTS")) {
            if (spanCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            }
            recyclerView.setAdapter(new BuzzAdapter(bundle, messageView, context, listener));
        }

        // The view is returned in every case. With an unknown key, the list has neither a layout
        // manager nor an adapter.
        return view;
    }


    /**
     * Fails as soon as it is attached if the host does not implement ListItemListener, because
     * BuzzAdapter is handed this listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ListItemListener) {
            this.listener = (ListItemListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This only calls through to the superclass. Nothing is restored from savedInstanceState,
        // because onCreateView rebuilds the list from the arguments.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment does not keep a detached activity reachable.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched from the application singleton on every resume.
        com.google.android.gms.analytics.Tracker tracker = MyApp.getInstance().getTracker();
        tracker.setScreenName("NotificationItem Screen");
        // One screen view hit is sent per resume, so coming back to this fragment counts as
        // another view.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }
}
