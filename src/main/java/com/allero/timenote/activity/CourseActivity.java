package com.allero.timenote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.R;
import com.allero.timenote.entity.Course;
import com.allero.timenote.wiget.MarkdownPreviewView;

public class CourseActivity extends BaseActivity {
    /**
     * The course and title are passed through static fields. They only hold values after start()
     * has been called in this process; the intent carries them too, for a screen that the system
     * recreates in a new process.
     */
    static Course Course;
    static String Title = "";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    @BindView(R.id.markdown)
    MarkdownPreviewView markdownPreviewView;

    /**
     * Sets the static fields before launching, because onCreate reads them.
     */
    public static void start(Context context, Course course, String title) {
        Title = title;
        Course = course;
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, course.getContent());
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Course must be non-null here; start() sets it, or onCreate from the intent. The view is
     * prepared, given the content, then parsed, in that order.
     */
    public void markdown() {
        markdownPreviewView.init();
        markdownPreviewView.request(Course.getContent());
        markdownPreviewView.parson();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Course == null) {
            Title = getIntent().getStringExtra(EXTRA_TITLE);
            Course = com.allero.timenote.entity.Course.ofMarkdown(Title, getIntent().getStringExtra(EXTRA_CONTENT));
        }
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, Title, R.drawable.ic_arrow_back_black_24dp);

        markdown();
    }
}
