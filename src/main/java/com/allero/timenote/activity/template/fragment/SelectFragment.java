/*
 * Shows the template list held by the activity-scoped TemplateViewModel and returns the tapped
 * template's title and content to the activity's caller as an OK result, then finishes the
 * activity. The binding, view model and adapter are all created lazily on first use, after the
 * view exists. onStart wires the recycler, observes the view model's template list, copies it into
 * the fragment's own list that the adapter reads, and installs the click handler. The list field
 * is shared by reference with the adapter, so refresh must change it in place rather than replace
 * it.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allero.timenote.R;
import com.allero.timenote.activity.template.TemplateViewModel;
import com.allero.timenote.databinding.FragmentTemplateListBinding;
import com.allero.timenote.model.NodeTemplate;

import java.util.ArrayList;

public final class SelectFragment extends Fragment {

    private static final String TAG = "SelectFragment";



    /**
     * These are the extra keys that handleItemClick writes into the result Intent, and the caller
     * must read them with these exact strings.
     */
    public static final String RESULT_KEY_TITLE = "ModelActivity.RESULT_KEY_TITLE";
    public static final String RESULT_KEY_CONTENT = "ModelActivity.RESULT_KEY_CONTENT";



    public static final SelectFragment.Companion Companion = new SelectFragment.Companion(null);



    private final Lazy lazyBinding;
    private final Lazy lazyActivityViewModel;
    private final TemplateViewModel getActivityViewModel() {
        return (TemplateViewModel)this.lazyActivityViewModel.getValue();
    }

    private final Lazy lazyAdapter;
    /**
     * This list is handed to the adapter by reference, so clearing and refilling it is how new
     * data reaches the rows without rebuilding the adapter.
     */
    private final ArrayList<NodeTemplate> list;

    private final FragmentTemplateListBinding getBinding() {
        return (FragmentTemplateListBinding)this.lazyBinding.getValue();
    }

    private final TemplateAdapter getAdapter() {
        return (TemplateAdapter)this.lazyAdapter.getValue();
    }

    private final void refresh() {
        // Clearing first means a null value from the view model leaves the list empty.
        this.list.clear();
        ArrayList<NodeTemplate> data = getActivityViewModel().getTemplateList().getValue();
        if (data != null) {
            this.list.addAll(data);
            // The whole list is redrawn because every element may have changed. For example, 3
            // templates replaced by 5 gives 5 rows.
            this.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // postValue hands the title over to the main thread, so the toolbar changes
        // asynchronously, not within this call.
        this.getActivityViewModel().getToolbarTitle().postValue(this.getString(R.string.select_template));
        Log.i(TAG, "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        this.getActivityViewModel().getToolbarTitle().postValue(this.getString(R.string.select_template));
        // The RecyclerView shows no rows until it has a layout manager, so one is set before the
        // adapter.
        this.getBinding().recycler.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getBinding().recycler.setAdapter(this.getAdapter());
        // Removing this lifecycle's earlier observers first keeps repeated onStart calls from
        // stacking observers, each of which would run refresh again.
        this.getActivityViewModel().getTemplateList().removeObservers(this.getViewLifecycleOwner());
        this.getActivityViewModel().getTemplateList().observe(this.getViewLifecycleOwner(), list -> refresh());
        // The direct call fills the list immediately instead of waiting for the observer to fire.
        this.refresh();
        // This replaces the adapter's no-op default. The position it gets indexes into list, which
        // holds the same rows the adapter shows.
        this.getAdapter().setOnItemClickListener(new Function1() {
            @Override
            public Object invoke(Object position) {
                this.handleItemClick(((Number)position).intValue());
                return Unit.INSTANCE;
            }

            public final void handleItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_KEY_TITLE,list.get(position).getTitle());
                intent.putExtra(RESULT_KEY_CONTENT,list.get(position).getContent());
                intent2Pre(intent);
            }
        });
        this.getBinding().fab.setVisibility(View.GONE);
    }

    // Returns the selected template to the calling activity and closes it
    private void intent2Pre(Intent data){
        Activity activity = requireActivity();
        // The result must be set before finish so that the caller receives RESULT_OK together with
        // the extras.
        activity.setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public SelectFragment() {
        // The layout id passed here lets Fragment inflate the view itself, so no onCreateView
        // override is needed.
        super(R.layout.fragment_template_list);
        // requireView throws unless the view exists, and the lazy value is cached after the first
        // call, so the binding keeps referring to the first view it was built from.
        Function0 bindingInitializer = new Function0() {
            public final FragmentTemplateListBinding invoke() {
                return FragmentTemplateListBinding.bind(SelectFragment.this.requireView());
            }
        };
        this.lazyBinding = LazyKt.lazy(bindingInitializer);
        // Using the activity's store and factory makes this fragment share the activity's
        // TemplateViewModel instance rather than own a separate one.
        this.lazyActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), new ActivityViewModelStore(this), new ActivityViewModelFactory(this));
        this.list = new ArrayList();
        // The adapter is built on the first getAdapter call, which needs an attached context, and
        // it receives list itself rather than a copy.
        Function0 adapterInitializer = new Function0() {
            public final TemplateAdapter invoke() {
                ArrayList templates = SelectFragment.this.list;
                Context context = SelectFragment.this.requireContext();
                return new TemplateAdapter(templates, context);
            }
        };
        this.lazyAdapter = LazyKt.lazy(adapterInitializer);
    }

    public static final class Companion {


        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }



    }
}
