/*
 * Binds the activity_create_todo layout: a LinearLayout root holding four buttons, a title
 * EditText, a TextInputEditText, a date TextView, two LinearLayoutCompat groups and a
 * RecyclerView. inflate builds the tree without attaching, adds it to the parent on request, and
 * hands it to bind. bind looks up the ten views in declaration order, and the first id not found
 * ends the search with a NullPointerException naming it. An instance is only built once all ten
 * are found, so every public field is non-null.
 */
package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.allero.timenote.R;

public final class ActivityCreateTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button basicBtn;

  @NonNull
  public final LinearLayoutCompat colorLinearLayout;

  @NonNull
  public final RecyclerView colorRecyclerview;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Button importantBtn;

  @NonNull
  public final TextInputEditText locationEt;

  @NonNull
  public final LinearLayoutCompat priorityLinearLayout;

  @NonNull
  public final Button saveTodoBtn;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final Button urgenBtn;

  private ActivityCreateTodoBinding(@NonNull LinearLayout rootView, @NonNull Button basicBtn,
      @NonNull LinearLayoutCompat colorLinearLayout, @NonNull RecyclerView colorRecyclerview,
      @NonNull TextView dateTv, @NonNull Button importantBtn, @NonNull TextInputEditText locationEt,
      @NonNull LinearLayoutCompat priorityLinearLayout, @NonNull Button saveTodoBtn,
      @NonNull EditText titleEt, @NonNull Button urgenBtn) {
    this.rootView = rootView;
    this.basicBtn = basicBtn;
    this.colorLinearLayout = colorLinearLayout;
    this.colorRecyclerview = colorRecyclerview;
    this.dateTv = dateTv;
    this.importantBtn = importantBtn;
    this.locationEt = locationEt;
    this.priorityLinearLayout = priorityLinearLayout;
    this.saveTodoBtn = saveTodoBtn;
    this.titleEt = titleEt;
    this.urgenBtn = urgenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while the
    // parent, if given, shapes its layout params; attaching happens below via addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTodoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent lookup target, so leaving the block on a null result leaves the
    // failing id in place for the exception; e.g. if date_tv is absent, the three views before it
    // are found, the search stops there, and date_tv is reported.
    missingId: {
      id = R.id.basic_btn;
      // findViewById searches the root view and its whole subtree for the id.
      Button basicBtn = rootView.findViewById(id);
      if (basicBtn == null) {
        break missingId;
      }

      id = R.id.color_linear_layout;
      LinearLayoutCompat colorLinearLayout = rootView.findViewById(id);
      if (colorLinearLayout == null) {
        break missingId;
      }

      id = R.id.color_recyclerview;
      RecyclerView colorRecyclerview = rootView.findViewById(id);
      if (colorRecyclerview == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.important_btn;
      Button importantBtn = rootView.findViewById(id);
      if (importantBtn == null) {
        break missingId;
      }

      id = R.id.location_et;
      TextInputEditText locationEt = rootView.findViewById(id);
      if (locationEt == null) {
        break missingId;
      }

      id = R.id.priority_linear_layout;
      LinearLayoutCompat priorityLinearLayout = rootView.findViewById(id);
      if (priorityLinearLayout == null) {
        break missingId;
      }

      id = R.id.save_todo_btn;
      Button saveTodoBtn = rootView.findViewById(id);
      if (saveTodoBtn == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.urgen_btn;
      Button urgenBtn = rootView.findViewById(id);
      if (urgenBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException unless the
      // bound view is a LinearLayout.
      return new ActivityCreateTodoBinding((LinearLayout) rootView, basicBtn, colorLinearLayout,
          colorRecyclerview, dateTv, importantBtn, locationEt, priorityLinearLayout, saveTodoBtn,
          titleEt, urgenBtn);
    }
    // Produces the package:id/entry name of the failed id, such as package:id/urgen_btn, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
