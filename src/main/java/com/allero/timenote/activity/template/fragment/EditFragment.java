/*
 * Editor screen for one template. It shares the activity-scoped TemplateViewModel, fills its title
 * and content fields whenever the view model's current edit template changes, and writes them back
 * through saveTemplate. The isSave flag tracks unsaved edits: the text watchers clear it on any
 * change, while refresh and the save menu item set it again. onBack reads that flag to either
 * return to the list directly or first ask whether to save or discard. Returning to the list is
 * done by posting status 0 to the view model.
 */
package com.allero.timenote.activity.template.fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.allero.timenote.R;
import com.allero.timenote.activity.template.TemplateViewModel;
import com.allero.timenote.databinding.FragmentTemplateEditBinding;
import com.allero.timenote.model.NodeTemplate;

public final class EditFragment extends Fragment {
    /**
     * The template the fields edit. Once refresh or the restore branch has run, it is the same
     * object as the view model's current edit template.
     */
    private NodeTemplate currentTemplate;
    /**
     * True while the fields match what was last loaded or saved. It starts true so an untouched
     * editor can leave without a prompt.
     */
    private boolean isSave;
    /**
     * Set in onViewCreated when the view is restored from saved state, and cleared by the first
     * template callback.
     */
    private boolean skipNextRefresh;
    private final Lazy lazyActivityViewModel;
    private final Lazy lazyBinding;

    public EditFragment() {
        super(R.layout.fragment_template_edit);
        this.isSave = true;
        this.lazyBinding = LazyKt.lazy(new Function0<FragmentTemplateEditBinding>() {
            @Override
            public final FragmentTemplateEditBinding invoke() {
                // requireView throws before the view exists, so the binding may first be used only
                // from onViewCreated onward; the lazy then keeps that binding.
                FragmentTemplateEditBinding bind = FragmentTemplateEditBinding.bind(EditFragment.this.requireView());
                Intrinsics.checkNotNullExpressionValue(bind, "bind(requireView())");
                return bind;
            }
        });
        // The view model comes from the activity's store and factory, so this fragment works on
        // the same TemplateViewModel instance as the activity.
        this.lazyActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), new EditFragmentViewModelStoreProvider(this), new EditFragmentViewModelFactoryProvider(this));
        this.currentTemplate = new NodeTemplate();
    }

    private final TemplateViewModel getActivityViewModel() {
        return (TemplateViewModel) this.lazyActivityViewModel.getValue();
    }

    private final FragmentTemplateEditBinding getBinding() {
        return (FragmentTemplateEditBinding) this.lazyBinding.getValue();
    }

    private static final void saveAndReturn(EditFragment fragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The dialog's save path copies the fields into currentTemplate but saves the view model's
        // current edit template. The typed text reaches the file when those two are the same
        // object, as they are after refresh or the restore branch.
        fragment.currentTemplate.setTitle(fragment.getBinding().titleEt.getText().toString());
        fragment.currentTemplate.setContent(fragment.getBinding().markdownEt.getText().toString());
        TemplateViewModel activityViewModel = fragment.getActivityViewModel();
        NodeTemplate value = fragment.getActivityViewModel().getCurrentEditTemplate().getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "activityViewModel.currentEditTemplate.value!!");
        activityViewModel.saveTemplate(value);
        fragment.getActivityViewModel().getNowStatus().postValue(0);
    }

    private static final void discardAndReturn(EditFragment fragment, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getActivityViewModel().getNowStatus().postValue(0);
    }

    private static final boolean onSaveItemClick(EditFragment fragment, MenuItem it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.currentTemplate.setTitle(fragment.getBinding().titleEt.getText().toString());
        fragment.currentTemplate.setContent(fragment.getBinding().markdownEt.getText().toString());
        // Same field copy as the dialog's save, but this saves currentTemplate itself and stays in
        // the editor. isSave is then set, so a later back press needs no prompt.
        fragment.getActivityViewModel().saveTemplate(fragment.currentTemplate);
        fragment.isSave = true;
        return true;
    }

    private static final void onEditTemplateChanged(EditFragment fragment, NodeTemplate nodeTemplate) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // After recreation the fields hold the restored text, which the stored template would
        // overwrite.
        if (fragment.skipNextRefresh) {
            fragment.skipNextRefresh = false;
            // The restored text stays; the delivered template is only adopted so that later saves
            // update it. A null value keeps the previous template.
            if (nodeTemplate != null) {
                fragment.currentTemplate = nodeTemplate;
            }
            return;
        }
        fragment.refresh();
    }

    public final void onBack() {
        boolean bothEmpty = true;
        // Leaves at once only when both fields are empty. An empty title with some content, or any
        // non-empty title, falls through to the unsaved check.
        if (getBinding().titleEt.getText().length() == 0) {
            if (getBinding().markdownEt.getText().length() != 0) {
                bothEmpty = false;
            }
            // Nothing entered: go back without asking.
            if (bothEmpty) {
                getActivityViewModel().getNowStatus().postValue(0);
                return;
            }
        }
        if (!this.isSave) {
            // Both dialog buttons post status 0; dismissing the dialog without choosing keeps the
            // editor open.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.have_not_save);
            builder.setMessage(R.string.give_up_or_not);
            builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    EditFragment.saveAndReturn(EditFragment.this, dialogInterface, i);
                }
            });
            builder.setNegativeButton(R.string.give_up, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    EditFragment.discardAndReturn(EditFragment.this, dialogInterface, i);
                }
            });
            builder.show();
            return;
        }
        getActivityViewModel().getNowStatus().postValue(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, the menu callbacks below are not called and the save item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_template_edit, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        MenuItem saveItem = menu.findItem(R.id.item_save);
        if (saveItem != null) {
            // The listener is attached on every prepare; returning true marks the click as
            // handled.
            saveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    return EditFragment.onSaveItemClick(EditFragment.this, menuItem);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A non-null bundle means the fields already hold restored text, which the next template
        // delivery must not overwrite.
        skipNextRefresh = bundle != null;
        // Tied to the view lifecycle, this observer also receives the current template when the
        // view starts.
        getActivityViewModel().getCurrentEditTemplate().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object template) {
                EditFragment.onEditTemplateChanged(EditFragment.this, (NodeTemplate) template);
            }
        });
        TextView markdownEt = getBinding().markdownEt;
        Intrinsics.checkNotNullExpressionValue(markdownEt, "binding.markdownEt");
        // Any change in either field marks the template unsaved, including the changes made by
        // setText in refresh.
        markdownEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                EditFragment.this.isSave = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView titleEt = getBinding().titleEt;
        Intrinsics.checkNotNullExpressionValue(titleEt, "binding.titleEt");
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                EditFragment.this.isSave = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the shared toolbar title to the edit label each time the editor starts.
        getActivityViewModel().getToolbarTitle().postValue(getString(R.string.edit));
    }

    public final void refresh() {
        NodeTemplate value = getActivityViewModel().getCurrentEditTemplate().getValue();
        if (value != null) {
            this.currentTemplate = value;
            getBinding().titleEt.setText(value.getTitle());
            getBinding().markdownEt.setText(value.getContent());
            // This must come after both setText calls: they fire the text watchers, which clear
            // isSave, so in the other order a freshly loaded template would count as unsaved.
            this.isSave = true;
        }
    }
}
