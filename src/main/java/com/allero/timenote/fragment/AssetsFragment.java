/*
 * Shows cloud-synced assets in a RecyclerView and picks one of two tap behaviours once the view is
 * created. If the hosting AssetsFileActivity reports a non-empty source file type, a tap asks for
 * confirmation and returns the asset's cloud path as an activity result. Otherwise a tap opens a
 * menu to delete everywhere, delete locally, delete from the cloud, upload or rename, and each
 * action goes to a manager singleton with a callback. The fragment owns the item list and shares
 * it with the adapter. Callers change the list through setData or addData, and callbacks switch to
 * the UI thread before touching the list or the UI.
 */
package com.allero.timenote.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.cloud.assets2.CloudV2Manager;
import com.allero.cloud.assets2.CommonV2Callback;
import com.allero.timenote.R;
import com.allero.timenote.activity.AssetsFileActivity;
import com.allero.timenote.adapter.AssetsInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssetsFragment extends Fragment {

    public static final String TAG = AssetsFragment.class.getSimpleName();
    /**
     * Set in onViewCreated and null before then. The public update methods check for null, but
     * removeAssetOnFailed and removeAssetOnSuccess use it directly, so they expect the view to
     * exist.
     */
    private AssetsInfoAdapter mAssetsInfoAdapter;
    private RecyclerView mRecyclerview;
    /**
     * This same instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced, which keeps the adapter showing current data.
     */
    private List<AssetV2Item> mAssetV2ItemList;

    /**
     * The list is created here so that addData and setData work before the view and adapter exist.
     */
    public AssetsFragment() {
        mAssetV2ItemList = new ArrayList<>();
    }


    /**
     * Requires a logged-in cloud session; without one it shows a toast and makes no call. It
     * passes true to removeAsset, where the local-only delete passes false. Both outcomes drop the
     * item from the list on the UI thread.
     */
    private void deleteItemAll(AssetV2Item asset) {
        if (!CloudV2Manager.getInstance().isLogin()) {
            Toast.makeText(getActivity(), "您还没有登录，无法删除云端", Toast.LENGTH_LONG).show();
            return;
        }
        AssetsV2Manager.getInstance().removeAsset(asset, true, new CommonV2Callback() {
            @Override
            public void onFailed(int code, String msg) {
                requireActivity().runOnUiThread(() -> removeAssetOnFailed(asset));

            }

            @Override
            public void onSuccess() {
                requireActivity().runOnUiThread(() -> removeAssetOnSuccess(asset));
            }

        });
    }

    /**
     * Before the view exists, only the list changes; the adapter picks the item up when it is
     * created around this list.
     */
    public void addData(AssetV2Item asset) {
        mAssetV2ItemList.add(asset);
        if (mAssetsInfoAdapter != null) {
            mAssetsInfoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns the live list, not a copy, so a caller's changes appear after the next refresh.
     */
    public List<AssetV2Item> getData() {
        return mAssetV2ItemList;
    }

    public void notifyDataSetChanged() {
        if (mAssetsInfoAdapter != null) {
            mAssetsInfoAdapter.notifyDataSetChanged();
        }
    }




    private void removeAssetOnFailed(AssetV2Item asset) {
        mAssetV2ItemList.remove(asset);
        mAssetsInfoAdapter.notifyDataSetChanged();
    }

    private void removeAssetOnSuccess(AssetV2Item asset) {
        mAssetV2ItemList.remove(asset);
        mAssetsInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Default tap handler. It builds a five-entry menu and matches the chosen entry by its label
     * text, so reordering the array changes only what is shown.
     */
    private void setDefaultClickListener() {
        mAssetsInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list the adapter displays, so tapping row 2 acts on
                // mAssetV2ItemList.get(2).
                final AssetV2Item asset = mAssetV2ItemList.get(position);
                final String[] items = {getString(R.string.delete_all), getString(R.string.delete_local), getString(R.string.delete_cloud), getString(R.string.upload), getString(R.string.rename)};

                AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String select = items[which];
                        // Each branch compares the chosen label with a string resource rather than
                        // switching on the index which.
                        if (select.equals(getString(R.string.delete_all))) {
                            deleteItemAll(asset);
                        } else if (select.equals(getString(R.string.delete_local))) {
                            // Local-only removal passes false. On success the item leaves the list
                            // on the UI thread; on failure the item stays and only a toast and a
                            // refresh run.
                            AssetsV2Manager.getInstance().removeAsset(asset, false, new CommonV2Callback() {
                                @Override
                                public void onFailed(int code, String msg) {
                                    Toast.makeText(getActivity(), "删除失败 失败原因:" + msg, Toast.LENGTH_LONG).show();
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onSuccess() {
                                    getActivity().runOnUiThread(() -> onRemoveSuccess(asset));
                                }

                                private void onRemoveSuccess(AssetV2Item asset) {
                                    mAssetV2ItemList.remove(asset);
                                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_LONG).show();
                                    notifyDataSetChanged();
                                }
                            });
                            // Refreshes right after starting the asynchronous call, before any
                            // result arrives; the callback refreshes again later.
                            notifyDataSetChanged();
                        } else if (select.equals(getString(R.string.delete_cloud))) {
                            if (!CloudV2Manager.getInstance().isLogin()) {
                                Toast.makeText(getActivity(), "您还没有登录，无法删除云端", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Cloud-only removal keeps the item in the list. Success just
                            // refreshes on the UI thread, and failure also shows a toast.
                            AssetsV2Manager.getInstance().justRemoveCloud(asset, new CommonV2Callback() {
                                @Override
                                public void onFailed(int code, String msg) {
                                    getActivity().runOnUiThread(() -> showCloudError(msg));
                                }

                                private void showCloudError(String msg) {
                                    Toast.makeText(getActivity(), "上传失败 错误信息:" + msg, Toast.LENGTH_LONG).show();
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onSuccess() {
                                    getActivity().runOnUiThread(() -> refresh());
                                }

                                private void refresh() {
                                    notifyDataSetChanged();
                                }
                            });
                            notifyDataSetChanged();
                        } else if (select.equals(getString(R.string.upload))) {
                            if (!CloudV2Manager.getInstance().isLogin()) {
                                Toast.makeText(getActivity(), "您还没有登录，无法删除云端", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Upload also keeps the item in the list and handles its outcomes the
                            // same way as the cloud-only removal.
                            AssetsV2Manager.getInstance().justUploadCloud(asset, new CommonV2Callback() {
                                @Override
                                public void onFailed(int code, String msg) {
                                    requireActivity().runOnUiThread(() -> showUploadError(msg));
                                }

                                private void showUploadError(String msg) {
                                    Toast.makeText(getActivity(), "上传失败 错误信息:" + msg, Toast.LENGTH_LONG).show();

                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onSuccess() {
                                    requireActivity().runOnUiThread(() -> refresh());
                                }

                                private void refresh() {
                                    notifyDataSetChanged();
                                }
                            });
                            notifyDataSetChanged();
                        } else if (select.equals(getString(R.string.rename))) {
                            // The dialog cannot be cancelled, so it closes only through confirm or
                            // cancel. The edit field starts with the current name so the user can
                            // edit it.
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                            builder.setTitle(R.string.rename);
                            final EditText et = new EditText(getActivity());
                            et.setText(asset.getName());
                            et.setHint(R.string.rename_asset_name);
                            builder.setView(et);
                            builder.setCancelable(false);

                            DialogInterface.OnClickListener onSubmit = (dialog1, which1) -> renameAsset(asset, et, dialog1, which1);

                            builder.setPositiveButton(getString(R.string.confirm), onSubmit)
                                    .setNegativeButton(getString(R.string.cancel), (dialog12, which12) -> dialog12.dismiss()).show();
                        }
                    }

                    // Sends the field's text at confirm time as the new name. Success refreshes
                    // the list on the UI thread; failure only shows a toast.
                    private void renameAsset(AssetV2Item asset, EditText et, DialogInterface dialog1, int which1) {
                        AssetsV2Manager.getInstance().rename(asset, et.getText().toString(), new CommonV2Callback<AssetV2Item>() {
                            @Override
                            public void onFailed(int code, String msg) {
                                requireActivity().runOnUiThread(() -> showRenameError(msg));

                            }

                            private void showRenameError(String msg) {
                                Toast.makeText(getActivity(), "重命名错误 错误信息:" + msg, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onSuccess() {
                                requireActivity().runOnUiThread(() -> notifyDataSetChanged());
                            }
                        });
                    }
                };
                // setItems closes the menu on a choice and passes the chosen entry's index as
                // which.
                build.setItems(items, onClickListener);
                build.show();


            }
        });
    }

    private void setSelectorClickListener(AssetsFileActivity activity) {
        mAssetsInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("确认需要选择" + mAssetV2ItemList.get(position).getName() + "吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_key_src", "assets:///" + mAssetV2ItemList.get(position).getCloudPath());
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, which the fragment framework attaches
        // itself.
        return inflater.inflate(R.layout.fragment_assets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps the fragment's own list, so later setData and addData calls reach it
        // without rebinding.
        mAssetsInfoAdapter = new AssetsInfoAdapter(mAssetV2ItemList);

        // The host must be an AssetsFileActivity or this cast throws. A null host or an empty file
        // type selects the default menu.
        AssetsFileActivity fileActivity = (AssetsFileActivity) getActivity();

        if (fileActivity != null && !TextUtils.isEmpty(fileActivity.getFromFileType())) {
            setSelectorClickListener(fileActivity);
        } else {
            setDefaultClickListener();
        }
        mRecyclerview.setAdapter(mAssetsInfoAdapter);
        Log.d(TAG, "onCreate");
    }


    /**
     * Does nothing before the view exists.
     */
    public void scrollToPosition(int position) {
        if (mRecyclerview != null) {
            mRecyclerview.scrollToPosition(position);
        }
    }


    /**
     * Replaces the contents in place so the adapter keeps the same list. The argument must be a
     * different list from the one getData returns, because clearing first would empty both.
     */
    public void setData(List<AssetV2Item> assets) {
        Log.d(TAG, "setData");
        this.mAssetV2ItemList.clear();
        this.mAssetV2ItemList.addAll(assets);
        if (mAssetsInfoAdapter != null) {
            mAssetsInfoAdapter.notifyDataSetChanged();
        }
    }


}
