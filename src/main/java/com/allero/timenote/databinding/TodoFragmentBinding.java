package com.allero.timenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allero.timenote.R;

public final class TodoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout tabFrameLayout;

  @NonNull
  public final Button taskDoneBtn;

  @NonNull
  public final ConstraintLayout titleConstrainLayout;

  @NonNull
  public final Button todayBtn;

  @NonNull
  public final Button upcomingBtn;

  @NonNull
  public final ImageView weatherIv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private TodoFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout tabFrameLayout,
      @NonNull Button taskDoneBtn, @NonNull ConstraintLayout titleConstrainLayout,
      @NonNull Button todayBtn, @NonNull Button upcomingBtn, @NonNull ImageView weatherIv,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tabFrameLayout = tabFrameLayout;
    this.taskDoneBtn = taskDoneBtn;
    this.titleConstrainLayout = titleConstrainLayout;
    this.todayBtn = todayBtn;
    this.upcomingBtn = upcomingBtn;
    this.weatherIv = weatherIv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root. With true it would return
    // parent, and bind would then search and cast the parent instead. When attachToParent is true,
    // parent must be non-null because it is dereferenced next.
    View root = inflater.inflate(R.layout.todo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id always holds the id of the latest lookup, so after a break it is exactly the missing one.
    // Lookups run in the order below, so when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab_frame_layout;
      FrameLayout tabFrameLayout = rootView.findViewById(id);
      if (tabFrameLayout == null) {
        break missingId;
      }

      id = R.id.task_done_btn;
      Button taskDoneBtn = rootView.findViewById(id);
      if (taskDoneBtn == null) {
        break missingId;
      }

      id = R.id.title_constrain_layout;
      ConstraintLayout titleConstrainLayout = rootView.findViewById(id);
      if (titleConstrainLayout == null) {
        break missingId;
      }

      id = R.id.today_btn;
      Button todayBtn = rootView.findViewById(id);
      if (todayBtn == null) {
        break missingId;
      }

      id = R.id.upcoming_btn;
      Button upcomingBtn = rootView.findViewById(id);
      if (upcomingBtn == null) {
        break missingId;
      }

      id = R.id.weather_iv;
      ImageView weatherIv = rootView.findViewById(id);
      if (weatherIv == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = rootView.findViewById(id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayoutCompat.
      return new TodoFragmentBinding((LinearLayoutCompat) rootView, recyclerview, tabFrameLayout,
          taskDoneBtn, titleConstrainLayout, todayBtn, upcomingBtn, weatherIv, welcomeTv);
    }
    // getResourceName renders the integer id as package:type/entry, so the message shows a
    // readable name such as the today_btn entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
