/*
 * Shows every activity or every note of one land as a timeline, newest first, with a header before
 * each new day. The "is_children_activity" extra picks the mode and "land_id" picks the land.
 * initViews reads both and starts the load, loadInitialData attaches the data, state and error
 * observers for that mode, and observeViewModel sets up the toolbar, the list and the empty-state
 * texts. The mode flag defaults to false, so initViews must run before the other two or the notes
 * branch is used. Tapping an entry serializes it to JSON under "json_activity" or "json_note",
 * sets RESULT_OK and finishes.
 */
package com.welnovel.drtania.mvvm.feature.torviria.view;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;

import app.binding.TorviRiaAllChildBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Reflection;

import model.TimelineItem;

import logging.Logger;

import app.torviria.adapter.LandTimelineAdapter;

import app.photo.ToastHelper;

import land.viewmodel.TorviRiaViewModel;

public final class TorviRiaAllChildActivity extends BaseActivity {
    /**
     * The view model is created on the first getValue call, in this activity's ViewModelStore and
     * through its default factory.
     */
    private final Lazy<TorviRiaViewModel> viewModelLazy;
    /**
     * Starts with an empty list; each data emission replaces its items as a whole.
     */
    private final LandTimelineAdapter adapter;
    private boolean isChildrenActivity;
    /**
     * Stays an empty string when no "land_id" extra is given, and the load is still made with that
     * value.
     */
    private String landId;
    private TorviRiaAllChildBinding binding;

    public TorviRiaAllChildActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // The store and factory are supplied as lambdas, so both are looked up only when the view
        // model is first read.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TorviRiaViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
        this.adapter = new LandTimelineAdapter(this, CollectionsKt.emptyList());
        this.landId = "";
    }

    private final TorviRiaViewModel getViewModel() {
        // The first call here creates the view model; each later call returns the same instance.
        return this.viewModelLazy.getValue();
    }

    @Override
    public void initViews() {
        // A missing extra leaves landId as the empty string set in the constructor.
        String landIdExtra = this.getIntent().getStringExtra("land_id");
        if (landIdExtra != null) {
            this.landId = landIdExtra;
        }

        // This flag must be set before loadInitialData and observeViewModel run, since both branch
        // on it.
        this.isChildrenActivity = this.getIntent().getBooleanExtra("is_children_activity", false);
        if (this.isChildrenActivity) {
            // The load starts here, before any observer is attached; LiveData hands the latest
            // value to an observer when it attaches, so an early result is not lost.
            this.getViewModel().loadActivities(this.landId);
        } else {
            this.getViewModel().loadNotes(this.landId);
        }

    }

    @Override
    public void initBinding() {
        this.binding = TorviRiaAllChildBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
    }

    @Override
    public void loadInitialData() {
        // Only the three LiveData streams of the chosen mode are observed; the other mode's
        // streams stay unobserved.
        if (this.isChildrenActivity) {
            this.getViewModel().getActivityData().observe(this, new Observer<LandActivityResponse>() {
                @Override
                public void onChanged(LandActivityResponse response) {
                    // Newest first, with a date header before each new day
                    List<LandActivityResponse.Activity> sorted = CollectionsKt.sortedWith(response.getActivities(), new Comparator<LandActivityResponse.Activity>() {
                        @Override
                        public int compare(LandActivityResponse.Activity first, LandActivityResponse.Activity second) {
                            // The arguments are swapped, so larger timestamps come first; for
                            // example, 300, 100 and 200 sort to 300, 200, 100.
                            return ComparisonsKt.compareValues(second.getTimestamp(), first.getTimestamp());
                        }
                    });
                    // Flat list of headers and entries in display order, ready for the adapter.
                    List<TimelineItem> items = new ArrayList<>();
                    // A header is added whenever the day differs from the previous entry's.
                    String lastDate = "";
                    // Because the list is sorted, entries from the same day sit together, so each
                    // day gets exactly one header.
                    for (LandActivityResponse.Activity activity : sorted) {
                        // The timestamp is read as epoch milliseconds and formatted in the
                        // device's default time zone, so grouping follows local days.
                        String date = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(activity.getTimestamp()));
                        // lastDate starts empty and a formatted day never is, so the first entry
                        // always gets a header. Two entries on one day followed by one on an
                        // earlier day give header, entry, entry, header, entry.
                        if (!date.equals(lastDate)) {
                            lastDate = date;
                            items.add(new TimelineItem.DateHeader(date));
                        }

                        items.add(new TimelineItem.EntryItem.ActivityEntry(activity));
                    }

                    Logger.log("LandActivityResponse " + items);
                    // The whole list is replaced, so each emission rebuilds the timeline from
                    // scratch.
                    TorviRiaAllChildActivity.this.adapter.setItems(items);
                }
            });
            // DONE shows the list; ERROR and EMPTY show the empty view; a null or any other state
            // leaves both views as they are.
            this.getViewModel().getActivityState().observe(this, new Observer<State>() {
                @Override
                public void onChanged(State state) {
                    if (state != null) {
                        TorviRiaAllChildBinding binding = TorviRiaAllChildActivity.this.binding;
                        switch (state) {
                            case DONE:
                                binding.rvChildren.setVisibility(View.VISIBLE);
                                binding.llEmpty.setVisibility(View.GONE);
                                break;
                            case ERROR:
                            case EMPTY:
                                binding.rvChildren.setVisibility(View.GONE);
                                binding.llEmpty.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }

                }
            });
            this.getViewModel().getActivityError().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    // The raw message is only logged; the user sees a generic toast.
                    if (message != null) {
                        Logger.logError(message);
                        ToastHelper.INSTANCE.showToast(TorviRiaAllChildActivity.this, "Terjadi kesalahan!");
                    }

                }
            });
        } else {
            // Same pipeline as the activity branch, over note records, without logging the built
            // items.
            this.getViewModel().getNoteData().observe(this, new Observer<RenviVioResponse>() {
                @Override
                public void onChanged(RenviVioResponse response) {
                    // Newest first, with a date header before each new day
                    List<RenviVioResponse.Record> sorted = CollectionsKt.sortedWith(response.getRecords(), new Comparator<RenviVioResponse.Record>() {
                        @Override
                        public int compare(RenviVioResponse.Record first, RenviVioResponse.Record second) {
                            // Newest first, the same reversed comparison as for activities.
                            return ComparisonsKt.compareValues(second.getTimestamp(), first.getTimestamp());
                        }
                    });
                    List<TimelineItem> items = new ArrayList<>();
                    // Empty, so the first record always opens with a header.
                    String lastDate = "";
                    for (RenviVioResponse.Record record : sorted) {
                        // Same header rule as activities: a new header each time the day changes.
                        String date = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(record.getTimestamp()));
                        if (!date.equals(lastDate)) {
                            lastDate = date;
                            items.add(new TimelineItem.DateHeader(date));
                        }

                        items.add(new TimelineItem.EntryItem.NoteEntry(record));
                    }

                    // Replaces every item in the adapter with the rebuilt note timeline.
                    TorviRiaAllChildActivity.this.adapter.setItems(items);
                }
            });
            // Same mapping as the activity state: the list for DONE, the empty view for ERROR or
            // EMPTY.
            this.getViewModel().getNoteState().observe(this, new Observer<State>() {
                @Override
                public void onChanged(State state) {
                    if (state != null) {
                        TorviRiaAllChildBinding binding = TorviRiaAllChildActivity.this.binding;
                        switch (state) {
                            case DONE:
                                binding.rvChildren.setVisibility(View.VISIBLE);
                                binding.llEmpty.setVisibility(View.GONE);
                                break;
                            case ERROR:
                            case EMPTY:
                                binding.rvChildren.setVisibility(View.GONE);
                                binding.llEmpty.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                    }

                }
            });
            // Notes errors are logged and shown with the same generic toast.
            this.getViewModel().getNoteError().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    if (message != null) {
                        Logger.logError(message);
                        ToastHelper.INSTANCE.showToast(TorviRiaAllChildActivity.this, "Terjadi kesalahan!");
                    }

                }
            });
        }
    }

    @Override
    public void observeViewModel() {
        // The toolbar title depends on isChildrenActivity, which initViews must already have set.
        ToastHelper.INSTANCE.init(this);
        TorviRiaAllChildBinding binding = this.binding;
        MaterialToolbar toolbar = binding.toolbar;
        String title;
        if (this.isChildrenActivity) {
            title = "Aktivitas";
        } else {
            title = "Catatan";
        }

        ToastHelper.INSTANCE.setupToolbar(toolbar, title, this);
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order, so the newest
        // day appears at the top.
        binding.rvChildren.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.rvChildren.setAdapter(this.adapter);
        // Only entry items act on a tap; any other item type does nothing.
        this.adapter.setListener(new LandTimelineAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(TimelineItem item) {
                Logger.log("OnItemClicked: " + item);
                // The activity payload is turned into JSON with Gson and returned with RESULT_OK
                // (-1), then the screen closes.
                if (item instanceof TimelineItem.EntryItem.ActivityEntry) {
                    Activity activity = TorviRiaAllChildActivity.this;
                    Intent intent = new Intent();
                    intent.putExtra("json_activity", new Gson().toJson(((TimelineItem.EntryItem.ActivityEntry) item).getPayload()));
                    activity.setResult(-1, intent);
                    TorviRiaAllChildActivity.this.finish();
                }

                // The note payload is returned the same way, under "json_note".
                if (item instanceof TimelineItem.EntryItem.NoteEntry) {
                    Activity activity = TorviRiaAllChildActivity.this;
                    Intent intent = new Intent();
                    intent.putExtra("json_note", new Gson().toJson(((TimelineItem.EntryItem.NoteEntry) item).getPayload()));
                    activity.setResult(-1, intent);
                    TorviRiaAllChildActivity.this.finish();
                }

            }
        });
        // The empty-state texts match the mode; they appear whenever the state is ERROR or EMPTY.
        if (this.isChildrenActivity) {
            binding.tvEmptyTitle.setText("Aktivitas Kosong");
            binding.tvEmptySubtitle.setText("Kamu belum pernah menambahkan aktivitas.");
        } else {
            binding.tvEmptyTitle.setText("Catatan Kosong");
            binding.tvEmptySubtitle.setText("Kamu belum pernah menambahkan catatan.");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the screen on the toolbar's up arrow and still passes the event to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
