/*
 * Assigns MarkDownActivity's nineteen view fields from the given root view, each looked up by id.
 * Each lookup checks the required type and fails, naming the quoted field, on a missing id or a
 * type mismatch.
 */
package com.allero.timenote.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.timenote.R;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.allero.timenote.wiget.TabContanerView;

public class MarkDownActivity_ViewBinding implements Unbinder {

	public MarkDownActivity_ViewBinding(MarkDownActivity activity, View view) {
		activity.moodIv = Utils.findRequiredViewAsType(view, R.id.mood_iv, "field 'moodIv'", ImageButton.class);
		// linearW is typed as RelativeLayout and markdowneditor only as ViewGroup, so code that
		// uses these fields sees only the methods of those types.
		activity.linearW = Utils.findRequiredViewAsType(view, R.id.linear_w, "field 'linearW'", android.widget.RelativeLayout.class);
		activity.addressTv = Utils.findRequiredViewAsType(view, R.id.address_tv, "field 'addressTv'", TextView.class);
		activity.markdowneditor = Utils.findRequiredViewAsType(view, R.id.markdowneditor, "field 'markdowneditor'", android.view.ViewGroup.class);
		activity.locationLayout = Utils.findRequiredViewAsType(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
		activity.voiceBtn = Utils.findRequiredViewAsType(view, R.id.voice_btn, "field 'voiceBtn'", FloatingActionButton.class);
		activity.locationIv = Utils.findRequiredViewAsType(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
		activity.editRelayout = Utils.findRequiredViewAsType(view, R.id.editRelayout, "field 'editRelayout'", LinearLayout.class);
		activity.markdownPreview = Utils.findRequiredViewAsType(view, R.id.markdownPreview, "field 'markdownPreview'", MarkdownPreviewView.class);
		activity.markdownEt = Utils.findRequiredViewAsType(view, R.id.markdownEt, "field 'markdownEt'", EditText.class);
		// tabIconView and toolMe share the TabContanerView type but are bound from different ids,
		// tabIconView and tool_menu.
		activity.tabIconView = Utils.findRequiredViewAsType(view, R.id.tabIconView, "field 'tabIconView'", TabContanerView.class);
		activity.titleEt = Utils.findRequiredViewAsType(view, R.id.titleEt, "field 'titleEt'", EditText.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
		activity.weatherIv = Utils.findRequiredViewAsType(view, R.id.weather_iv, "field 'weatherIv'", ImageButton.class);
		activity.loadingProgress = Utils.findRequiredViewAsType(view, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
		// Several field names differ from their ids: countTv is bound from note_count_tv, toolMe
		// from tool_menu and scrollView from scroll.
		activity.countTv = Utils.findRequiredViewAsType(view, R.id.note_count_tv, "field 'countTv'", TextView.class);
		activity.toolMe = Utils.findRequiredViewAsType(view, R.id.tool_menu, "field 'toolMe'", TabContanerView.class);
		activity.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
		activity.timeTV = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTV'", TextView.class);
	}

	@Override
	public void unbind() {
	}

}
