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

/**
 * Editor for one template. It shares the activity-scoped TemplateViewModel, and isSave is false
 * once either field changes after the last load or save.
 */
public final class EditFragment extends Fragment {
    private NodeTemplate currentTemplate;
    private boolean isSave;
    private boolean skipNextRefresh;
    private final Lazy activityViewModel$delegate;
    private final Lazy binding$delegate;

    public EditFragment() {
        super(R.layout.fragment_template_edit);
        // Starts true so an untouched editor returns to the list without a prompt.
        this.isSave = true;
        // The binding is created on first use from requireView(), so it must not be read before
        // the view exists.
        this.binding$delegate = LazyKt.lazy(new Function0<FragmentTemplateEditBinding>() {
            @Override
            public final FragmentTemplateEditBinding invoke() {
                FragmentTemplateEditBinding bind = FragmentTemplateEditBinding.bind(EditFragment.this.requireView());
                Intrinsics.checkNotNullExpressionValue(bind, "bind(requireView())");
                return bind;
            }
        });
        this.activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TemplateViewModel.class), new EditFragment$ViewModelStoreProvider(this), new EditFragment$ViewModelFactoryProvider(this));
        // Placeholder until refresh() takes the view model's current template.
        this.currentTemplate = new NodeTemplate();
    }

    private final TemplateViewModel getActivityViewModel() {
        return (TemplateViewModel) this.activityViewModel$delegate.getValue();
    }

    private final FragmentTemplateEditBinding getBinding() {
        return (FragmentTemplateEditBinding) this.binding$delegate.getValue();
    }

    /**
     * Saves the view model's current template, and checkNotNull throws if that value is null.
     * After refresh(), currentTemplate is that same object, so the text set here is what gets
     * saved.
     */
    private static final void saveAndReturn(EditFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.currentTemplate.setTitle(this$0.getBinding().titleEt.getText().toString());
        this$0.currentTemplate.setContent(this$0.getBinding().markdownEt.getText().toString());
        TemplateViewModel activityViewModel = this$0.getActivityViewModel();
        NodeTemplate value = this$0.getActivityViewModel().getCurrentEditTemplate().getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "activityViewModel.currentEditTemplate.value!!");
        activityViewModel.saveTemplate(value);
        this$0.getActivityViewModel().getNowStatus().postValue(0);
    }

    /**
     * Returns to the list without saving. The edits remain only in the text fields.
     */
    private static final void discardAndReturn(EditFragment this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getActivityViewModel().getNowStatus().postValue(0);
    }

    /**
     * Saves but stays in the editor. Returning true marks the click as handled.
     */
    private static final boolean onSaveItemClick(EditFragment this$0, MenuItem it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.currentTemplate.setTitle(this$0.getBinding().titleEt.getText().toString());
        this$0.currentTemplate.setContent(this$0.getBinding().markdownEt.getText().toString());
        this$0.getActivityViewModel().saveTemplate(this$0.currentTemplate);
        this$0.isSave = true;
        return true;
    }

    private static final void onEditTemplateChanged(EditFragment this$0, NodeTemplate nodeTemplate) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // After recreation the fields hold the restored text, which the stored template would
        // overwrite.
        if (this$0.skipNextRefresh) {
            this$0.skipNextRefresh = false;
            if (nodeTemplate != null) {
                this$0.currentTemplate = nodeTemplate;
            }
            return;
        }
        this$0.refresh();
    }

    /**
     * Leaves at once when both fields are empty, or when nothing changed since the last load or
     * save. For example, an empty title and content go straight back. Title "A" with an unsaved
     * change shows the dialog.
     */
    public final void onBack() {
        boolean z = true;
        if (getBinding().titleEt.getText().length() == 0) {
            if (getBinding().markdownEt.getText().length() != 0) {
                z = false;
            }
            // Nothing entered: go back without asking.
            if (z) {
                getActivityViewModel().getNowStatus().postValue(0);
                return;
            }
        }
        if (!this.isSave) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle((int) R.string.have_not_save);
            builder.setMessage((int) R.string.give_up_or_not);
            builder.setPositiveButton((int) R.string.save, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    EditFragment.saveAndReturn(EditFragment.this, dialogInterface, i);
                }
            });
            builder.setNegativeButton((int) R.string.give_up, (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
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
        // Without this, onCreateOptionsMenu is never called for this fragment.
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
        MenuItem findItem = menu.findItem(R.id.item_save);
        if (findItem != null) {
            findItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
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
        skipNextRefresh = bundle != null;
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        getActivityViewModel().getCurrentEditTemplate().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                EditFragment.onEditTemplateChanged(EditFragment.this, (NodeTemplate) obj);
            }
        });
        TextView textView = getBinding().markdownEt;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.markdownEt");
        // Any change to either field marks the form unsaved, including changes made by setText in
        // refresh().
        textView.addTextChangedListener(new TextWatcher() {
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
        TextView textView2 = getBinding().titleEt;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.titleEt");
        textView2.addTextChangedListener(new TextWatcher() {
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
        // Posted, so the title shows once the main thread delivers it.
        getActivityViewModel().getToolbarTitle().postValue(getString(R.string.edit));
    }

    /**
     * Copies the current template into the fields. isSave is reset after setText, because setText
     * fires the watchers that clear it.
     */
    public final void refresh() {
        NodeTemplate value = getActivityViewModel().getCurrentEditTemplate().getValue();
        if (value != null) {
            this.currentTemplate = value;
            getBinding().titleEt.setText(value.getTitle());
            getBinding().markdownEt.setText(value.getContent());
            this.isSave = true;
        }
    }
}
