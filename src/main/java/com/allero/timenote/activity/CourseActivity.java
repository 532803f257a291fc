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
     * The course and title are passed through static fields, not the intent. They only hold values
     * after start() has been called in this process.
     */
    static Course Course;
    static String Title = "";
    @BindView(R.id.markdown)
    MarkdownPreviewView markdownPreviewView;

    /**
     * Sets the static fields before launching, because onCreate reads them.
     */
    public static void start(Context context, Course course, String title) {
        Title = title;
        Course = course;
        Intent intent = new Intent(context, CourseActivity.class);

        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Course must be non-null here, and only start() sets it. The view is prepared, given the
     * content, then parsed, in that order.
     */
    public void markdown() {
        markdownPreviewView.init();
        markdownPreviewView.request(Course.getContent());
        markdownPreviewView.parson();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, Title, R.drawable.ic_arrow_back_black_24dp);

        markdown();
    }
}
