/*
 * Shows a mixed list of cloud assets in a RecyclerView. Each entry in data is a wrapper whose type
 * picks both the row layout in onCreateViewHolder and how the row is filled in onBindViewHolder.
 * Music, image, video and unknown rows, plus the header, pass clicks out through onItemClick,
 * while date rows only show a formatted day. getItemViewType, getItemCount and binding all read
 * the same data list, so any change to it has to be followed by a RecyclerView notify call.
 */
package com.allero.timenote.business.cloud.adapter

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.R
import com.allero.timenote.business.cloud.bean.AssetDateItem
import com.allero.timenote.business.cloud.bean.AssetItemWrap
import com.allero.timenote.business.cloud.bean.AssetNotSyncItem
import com.allero.timenote.utils.GlideUtil
import com.allero.timenote.utils.MediaUtil

import java.util.Calendar

/**
 * data is the caller's own list and is not copied, so the caller and this adapter see the same
 * entries.
 */
class AssetAdapter(var context: Context, var data: MutableList<AssetItemWrap<*>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor context and reused to inflate every row.
     */
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        const val TAG = "AssetAdapter"
    }

    /**
     * Returns the wrapper's type constant, which is the same value onCreateViewHolder switches on
     * to pick a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type not listed falls back to the date layout, but onBindViewHolder has no branch
        // for it, so that row's title is never set.
        return when (viewType) {

            AssetItemWrap.VIDEO -> VideoViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_video, parent, false
                )
            )
            AssetItemWrap.IMAGE -> ImageViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_image, parent, false
                )
            )
            AssetItemWrap.MUSIC -> MusicViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_music, parent, false
                )
            )

            AssetItemWrap.TIME -> TimeViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_time, parent, false
                )
            )

            AssetItemWrap.NONE -> UnknownViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_unknown, parent, false
                )
            )
            AssetItemWrap.HEAD -> HeaderViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_header, parent, false
                )
            )
            else -> TimeViewHolder(
                layoutInflater.inflate(
                    R.layout.item_asset_time, parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Each branch casts the holder according to data[position].type, which matches the holder
     * created for that same type. The click lambdas capture position and read data[position] when
     * tapped, not when bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (data[position].type) {
            AssetItemWrap.MUSIC -> {
                holder as MusicViewHolder
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(data[position] as AssetItemWrap<AssetV2Item>)
                }

                // Assumes music, image and video entries carry an AssetV2Item payload; any other
                // payload throws ClassCastException here.
                val item = data[position].data as AssetV2Item
                holder.nameTv.text = item.name


            }
            AssetItemWrap.IMAGE -> {
                holder as ImageViewHolder
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(data[position] as AssetItemWrap<AssetV2Item>)
                }

                val item = data[position].data as AssetV2Item
                // The picture comes from the asset's local file path, not from a remote URL.
                GlideUtil.loadPicture(holder.iconIv, item.getLocalPath())

            }

            AssetItemWrap.VIDEO -> {
                holder as VideoViewHolder
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(data[position] as AssetItemWrap<AssetV2Item>)
                }

                val item = data[position].data as AssetV2Item
                Log.d(TAG, "VIDEO path = ${item.getLocalPath()}")
                // The duration comes from reading the local media file and is shown in
                // minutes:seconds form, with hours in front when it lasts an hour or more.
                holder.timeTv.text =
                    DateUtils.formatElapsedTime(
                        MediaUtil.getMediaDuration(item.getLocalPath()).toLong() / 1000
                    )
                
                // The same local video path is passed to GlideUtil to show a cover frame.
                GlideUtil.loadPicture(holder.coverIv, item.getLocalPath())
            }

            AssetItemWrap.NONE -> {
                holder as UnknownViewHolder
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(data[position] as AssetItemWrap<AssetV2Item>)
                }
            }

            AssetItemWrap.HEAD -> {
                holder as HeaderViewHolder
                holder.itemView.setOnClickListener {
                    // Header data is an AssetNotSyncItem, so a fresh wrapper carrying the header
                    // type and an empty AssetV2Item is sent instead. This lets the one
                    // callback type serve every row, and listeners can tell the header apart by
                    // its type.
                    onItemClick?.invoke(AssetItemWrap(data[position].type, AssetV2Item()))
                }
                // The first line sums all three counts, and the second line lists each count with
                // its own unit. For example, videoCount 2, imageCount 3 and musicCount 1 give "6"
                // followed by content_unit, then "2", video_unit, "3", pic_unit, "1", music_unit.
                val item = data[position].data as AssetNotSyncItem
                holder.notSyncTv.text =
                    (item.videoCount + item.imageCount + item.musicCount).toString() + context.getString(
                        R.string.content_unit
                    )
                holder.syncStateTv.text =
                    item.videoCount.toString() + context.getString(R.string.video_unit) +
                            item.imageCount.toString() + context.getString(R.string.pic_unit) +
                            item.musicCount.toString() + context.getString(R.string.music_unit)
            }

            AssetItemWrap.TIME -> {
                holder as TimeViewHolder
                val item = data[position].data as AssetDateItem
                // The current year comes from the device's default calendar and time zone, the
                // same as the item's year below.
                val calendar = Calendar.getInstance()
                val currentYear = calendar.get(Calendar.YEAR)

                val itemCalendar = Calendar.getInstance()
                itemCalendar.setTimeInMillis(item.time)
                val itemYear = itemCalendar.get(Calendar.YEAR)
                // The full pattern shows year, month, day and weekday. It drops the year only when
                // the item falls in the current year, so a date from last year keeps its year and
                // one from this year shows month, day and weekday.
                var timeStr = "yyyy年MM月dd日 EEEE"
                if (itemYear == currentYear) {
                    timeStr = "MM月dd日 EEEE"
                }

                val timeString = DateUtil.time2DateString(item.time, timeStr)
                holder.titleTv.text = timeString
            }
        }
    }

    /**
     * Null by default, and each click site uses ?.invoke, so taps do nothing until a listener is
     * assigned.
     */
    var onItemClick: ((AssetItemWrap<AssetV2Item>) -> Unit)? = null

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeTv: TextView = itemView.findViewById(R.id.time_tv)
        val coverIv: ImageView = itemView.findViewById(R.id.cover_iv)
    }

    /**
     * Has no child views; unknown rows only get the click listener bound in onBindViewHolder.
     */
    class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconIv: ImageView = itemView.findViewById(R.id.icon_iv)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notSyncTv: TextView = itemView.findViewById(R.id.not_sync_tv)
        val syncStateTv: TextView = itemView.findViewById(R.id.sync_state_tv)

    }

    class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.name_tv)
    }

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.title_tv)
    }

}
