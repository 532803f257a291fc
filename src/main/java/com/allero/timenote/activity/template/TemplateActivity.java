/*
 * Hosts the template screen, switching one frame between a list, an editor and a selector
 * according to the integer status held in TemplateViewModel: 0 shows ListFragment, 1 shows
 * EditFragment and 2 shows SelectFragment. onCreate binds the toolbar, mirrors the ViewModel's
 * title into the action bar, asks the ViewModel to refresh its list, observes the status, and then
 * posts the first status from the KEY_SELECT extra. On the editor page a back press goes to the
 * editor instead of closing the activity.
 */
package com.allero.timenote.activity.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.activity.template.fragment.EditFragment;
import com.allero.timenote.activity.template.fragment.ListFragment;
import com.allero.timenote.activity.template.fragment.SelectFragment;
import com.allero.timenote.databinding.ActivityTemplateBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class TemplateActivity extends BaseActivity {
    public static final String KEY_SELECT = "TemplateActivity.KEY_SELECT";
    public static final String RESULT_KEY_TITLE = "ModelActivity.RESULT_KEY_TITLE";
    public static final String RESULT_KEY_CONTENT = "ModelActivity.RESULT_KEY_CONTENT";
    /**
     * Holds the static start helper that other activities call to open this screen in selector
     * mode.
     */
    public static final Companion Companion = new Companion();
    /**
     * The layout is inflated on the first getBinding call, which onCreate makes when it sets the
     * content view.
     */
    private final Lazy lazyBinding;
    /**
     * The ViewModel is resolved through this activity's ViewModelStore and default factory, so the
     * same TemplateViewModel survives configuration changes.
     */
    private final Lazy lazyViewModel;

    public TemplateActivity() {
        lazyBinding = LazyKt.lazy(new Function0<ActivityTemplateBinding>() {
            @Override
            public ActivityTemplateBinding invoke() {
                return ActivityTemplateBinding.inflate(TemplateActivity.this.getLayoutInflater());
            }
        });
        TemplateActivityViewModelProviderFactory factoryProducer = new TemplateActivityViewModelProviderFactory(this);
        lazyViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TemplateViewModel.class),
                new TemplateActivityViewModelStoreProvider(this), factoryProducer);
    }

    private final ActivityTemplateBinding getBinding() {
        return (ActivityTemplateBinding) lazyBinding.getValue();
    }

    private final TemplateViewModel getViewModel() {
        return (TemplateViewModel) lazyViewModel.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts 1 under KEY_SELECT, so onCreate posts status 2 and the selector page opens. The
         * result comes back to the caller's onActivityResult with requestCode.
         */
        public final void start(Activity activity, int requestCode) {
            Log.i("SelectFragment", "-40xxxx");
            Intent intent = new Intent(activity, TemplateActivity.class);
            intent.putExtra(TemplateActivity.KEY_SELECT, 1);
            activity.startActivityForResult(intent, requestCode);
        }

    }


    @Override
    public void onBackPressed() {
        Integer status = getViewModel().getNowStatus().getValue();
        // Only status 1 (the editor) is handled here; a null status, when nothing has been posted
        // yet, or any other value closes as usual.
        if (status == null || status != 1) {
            super.onBackPressed();
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = supportFragmentManager.findFragmentById(R.id.frame_layout);
            if (fragment != null) {
                // While the status is 1, the observer below has placed an EditFragment in the
                // frame, which the cast depends on.
                EditFragment editFragment = (EditFragment) fragment;
                editFragment.onBack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        Log.i("SelectFragment", "0xxxx");


        TemplateActivity activity = this;
        setSupportActionBar(getBinding().toolbar.toolbar);
        // The navigation icon goes through onBackPressed, so the editor's back handling applies to
        // it too.
        ToolbarHelper.registerToolbar(this, getBinding().toolbar.toolbar, getString(R.string.template), R.drawable.ic_arrow_back_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // Whatever title the ViewModel publishes is copied to the action bar while the activity is
        // at least started.
        getViewModel().getToolbarTitle().observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setTitle(s);
                }
            }
        });

        getViewModel().refreshList();

        getViewModel().getNowStatus().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The nested checks map 0 to the list, 1 to the editor and 2 to the selector; null
                // or any other value leaves the frame as it is.
                if (status == null || status != 0) {
                    if (status == null || status != 1) {
                        if (status != null && status == 2) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // replace removes whatever fragment the frame held, so only one page
                            // exists at a time.
                            transaction.replace(R.id.frame_layout, new SelectFragment());
                            Log.i("SelectFragment", "2xxxx");
                            transaction.commit();
                        }
                    } else {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // A recreated activity keeps its restored editor and the text in it.
                        if (supportFragmentManager.findFragmentById(R.id.frame_layout) instanceof EditFragment) {
                            return;
                        }
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.frame_layout, new EditFragment());
                        transaction.commit();

                    }
                } else {
                    // Status 0 always builds a new ListFragment, so returning from the editor to
                    // the list recreates it.
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.replace(R.id.frame_layout, new ListFragment());
                    transaction.commit();
                }
            }
        });

        try {
            // postValue is delivered later on the main thread, so the first page appears after
            // onCreate returns. A missing extra defaults to 0, which shows the list.
            // A recreated activity keeps the page status held by the ViewModel.
            if (savedInstanceState == null || getViewModel().getNowStatus().getValue() == null) {
                if (getIntent().getIntExtra(KEY_SELECT, 0) == 1) {
                    getViewModel().getNowStatus().postValue(2);
                    Log.i("SelectFragment", "1xxxx");
                } else {
                    getViewModel().getNowStatus().postValue(0);
                }
            }
        } catch (Throwable th) {
            // Any failure while choosing the first page is swallowed.
        }
    }
}
