/*
 * Shows the asset items of one file type and lets the user narrow them with a name search
 * submitted in the toolbar. Tapping an item returns it to the caller as a RESULT_OK extra and
 * closes the screen. mOriginList keeps the unfiltered items of the requested type, and items is
 * the list the adapter shows. A search always filters mOriginList and then changes items in place,
 * so the adapter keeps working on the same list object.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.timenote.R;
import com.allero.timenote.adapter.AssetsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssetsSearchActivity extends BaseActivity {

    public static final String KEY_FILE_TYPE = "file_type";
    public static final String KEY_SELECT_ASSET = "select_asset";
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    String query = "";
    List<AssetV2Item> items = new ArrayList<>();
    /**
     * The adapter is built on the items list. The search code changes that list in place and then
     * notifies the adapter, rather than handing it a new list.
     */
    AssetsInfoAdapter adapter = new AssetsInfoAdapter(items);

    /**
     * Every search filters from this unfiltered list, so an earlier search never narrows the next
     * one.
     */
    private List<AssetV2Item> mOriginList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_search);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        ToolbarHelper.initToolbar(this, toolbar, "", R.drawable.ic_arrow_back_black_24dp);
        String fileTypeStr = getIntent().getStringExtra(KEY_FILE_TYPE);
        List<AssetV2Item> allItem = AssetsV2Manager.getInstance().getAllItem();
        // The file_type extra is converted by getFileTypeByString, and the result selects the
        // matching entries from every item the manager holds.
        mOriginList = AssetsV2Manager.getInstance().getList(allItem, AssetV2Item.FILE_TYPE.getFileTypeByString(fileTypeStr));
        items.addAll(mOriginList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items, which is the list currently shown and may be a search
                // result.
                AssetV2Item assetV2Item = items.get(position);
                Intent intent = new Intent();
                intent.putExtra(KEY_SELECT_ASSET, assetV2Item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbar.inflateMenu(R.menu.assets_search_toolbar);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // Expands the search field at once, so it does not start as a bare icon.
        searchView.onActionViewExpanded();
        searchView.setQueryHint("输入关键字");
        // The width is capped at two thirds of the display, using integer division: a
        // 1080-pixel-wide display gives 1080 / 3 * 2 = 720.
        searchView.setMaxWidth(getWindowManager().getDefaultDisplay().getWidth() / 3 * 2);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Filter the original list by name; the shown list stays as it is when nothing matches
                if (!TextUtils.isEmpty(s)) {
                    query = s;
                    List<AssetV2Item> filtered = new ArrayList<>();
                    for (int i = 0; i < mOriginList.size(); i++) {
                        final AssetV2Item item = mOriginList.get(i);
                        // Case-sensitive substring match on the name: a query of "ab" matches
                        // "tab" but not "AB".
                        if (item.getName().contains(query)) {
                            filtered.add(item);
                        }
                    }

                    if (filtered.size() > 0) {
                        items.clear();
                        items.addAll(filtered);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not filter, since the list changes only on submit. Clearing
                // the text does not bring back the full list.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
