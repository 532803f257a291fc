/*
 * Collects a feedback title and description and submits them through ApiClient's feedback call.
 * onCreate binds the views and sets up the toolbar, and onPrepareOptionsMenu rebuilds the toolbar
 * menu and wires its send item. The send item checks both fields, then subscribes to the request.
 * A result goes to onFeedbackSuccess, which closes the screen, and an error goes to
 * onFeedbackFailure, which keeps the screen open.
 */
package com.allero.timenote.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.api.ApiClient;
import com.allero.timenote.R;
import com.allero.timenote.model.FeedBackInfo;
import com.allero.timenote.model.PayLoad;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sender_et)
    TextInputEditText senderEt;
    @BindView(R.id.topic_tv)
    TextView topicTv;
    @BindView(R.id.topic_et)
    EditText topicEt;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_et)
    EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until then mToolbar is still null.
        ButterKnife.bind(this);
        ToolbarHelper.initToolbar(this,mToolbar,"意见反馈",R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setTitle(R.string.feedback);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first because this runs each time the menu is prepared, and
        // inflating onto the old items would add a second send item.
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.feedback_toolbar_menu);
        mToolbar.getMenu().findItem(R.id.item_send).setOnMenuItemClickListener(item -> {
            FeedBackInfo feedBackInfo = new FeedBackInfo();
            // Both topic and content must be non-empty; if either is blank, no request is made and
            // a toast asks for both.
            if (!TextUtils.isEmpty(contentEt.getText().toString()) && !TextUtils.isEmpty(topicEt.getText().toString())) {
                feedBackInfo.setDescription(contentEt.getText().toString());
                feedBackInfo.setTitle(topicEt.getText().toString());
                ApiClient.getInstance().feedback(feedBackInfo).subscribe((payLoad->{
                    onFeedbackSuccess(payLoad);
                }),(throwable -> onFeedbackFailure(throwable)));
            }else {
                Toast.makeText(this,R.string.title_or_desc_notnull, Toast.LENGTH_LONG).show();
            }
            return false;
        });
        return super.onCreateOptionsMenu(menu);
    }

    private    void  onFeedbackSuccess(PayLoad payLoad){
        Toast.makeText(this,R.string.feedback_success, Toast.LENGTH_LONG).show();
        finish();
    }

    private   void  onFeedbackFailure(Throwable error){
        // The error's message is appended straight after the failure text, and the activity stays
        // open so the user can send again.
        Toast.makeText(this,getString(R.string.feedback_failed)+error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
