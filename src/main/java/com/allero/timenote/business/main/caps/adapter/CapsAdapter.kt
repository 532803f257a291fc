/*
 * Renders a list of Caps in three row layouts: audio, handwriting and text with pictures. Each
 * item's msgType selects both the layout and the binder that convert calls. Every binder wires the
 * row tap to a replaceable listener property. It wires the trash icon to dispatch a DeleteAction
 * to the CapsViewModel obtained for the activity. It also registers the row's SwipeRevealLayout
 * with one shared ViewBinderHelper, keyed by item id. swipeListener records the currently open row
 * so closeSwipe can close it. One MediaPlayer field makes sure only the latest tapped recording
 * plays. When operationEnable is false, every bound row has its swipe locked.
 */
package com.allero.timenote.business.main.caps.adapter

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Caps
import com.allero.repository.entity.CapsConstant
import com.allero.swiperevallayout.SwipeRevealLayout
import com.allero.swiperevallayout.ViewBinderHelper
import com.allero.timenote.R
import com.allero.timenote.business.main.SwipeCloseApi
import com.allero.timenote.business.main.caps.CreateTextCapsFragment
import com.allero.timenote.business.main.caps.action.CapsAction
import com.allero.timenote.business.main.caps.viewmodel.CapsViewModel
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.GlideUtil
import java.text.SimpleDateFormat
import java.util.TimeZone

/*
* 通过适配器进行类型的选择，并且通过类的构造器来复用处理东西
* */
class CapsAdapter(
    var operationEnable: Boolean = true,
    var activity: FragmentActivity
) :
    BaseDelegateMultiAdapter<Caps, BaseViewHolder>(), SwipeCloseApi {

    // 处理Text对应的图片点击预览
    var onTextPhotoItemClickListener: ((path: String) -> Unit)? = null


    /**
     * Set by swipeListener when a row opens and cleared when one closes; closeSwipe acts on it.
     */
    var openSwipeRevealLayout: SwipeRevealLayout? = null

    init {
        // The view type is the item's msgType, and it must be one of the types registered below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Caps>() {
            override fun getItemType(data: List<Caps>, position: Int): Int {
                return data[position].msgType
            }
        })
        // 消息类型: CAPS_VIDEO 音频, CAPS_WRITE 手写, CAPS_TEXT_AND_IMG 图文
        getMultiTypeDelegate()?.addItemType(CapsConstant.CAPS_TEXT_AND_IMG, R.layout.item_caps_text_and_img)
        getMultiTypeDelegate()?.addItemType(CapsConstant.CAPS_VIDEO, R.layout.item_caps_video)
        getMultiTypeDelegate()?.addItemType(CapsConstant.CAPS_WRITE, R.layout.item_caps_write)
    }

    /**
     * By default this shows a CreateTextCapsFragment for the tapped item. Because it is nullable,
     * setting it to null turns off taps on text rows.
     */
    var onTextItemClickListener: OnItemClickListener? =
        OnItemClickListener { adapter, view, position ->
            val caps = data[position]
            val showTextCapsFragment = CreateTextCapsFragment.newInstance(caps)
            showTextCapsFragment.show(activity.supportFragmentManager, "text_caps")
        }


    /**
     * The default does nothing, so taps on handwriting rows have no effect until a caller assigns
     * a listener.
     */
    var onWriteItemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, position ->

        }


    /**
     * Kept so that the next tap can release the player still in use before it starts a new one.
     */
    private var currentMediaPlayer: MediaPlayer? = null

    var onVoiceItemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, position ->
            //处理音频播放
            currentMediaPlayer?.release()
            val mediaPlayer = MediaPlayer()
            currentMediaPlayer = mediaPlayer
            // The player releases itself when playback ends. It clears the field only if it is
            // still the current player, so a newer player is not lost.
            mediaPlayer.setOnCompletionListener { mp ->
                mp.release()
                if (currentMediaPlayer === mp) currentMediaPlayer = null
            }
            mediaPlayer.setDataSource(data[position].videoPath)
            // prepare runs synchronously, so start is called only once the data source has loaded.
            mediaPlayer.prepare()
            mediaPlayer.start()
        }


    /**
     * A msgType other than the three CapsConstant types binds nothing to the holder.
     */
    override fun convert(holder: BaseViewHolder, item: Caps) {
        when (item.msgType) {
            CapsConstant.CAPS_VIDEO -> setVideo(holder, item)
            CapsConstant.CAPS_WRITE -> setWrite(holder, item)
            CapsConstant.CAPS_TEXT_AND_IMG -> setImageAndText(holder, item)
        }
    }

    private fun setWrite(holder: BaseViewHolder, item: Caps) {
        holder.setText(R.id.date_tv, DateUtil.getMonthAndDayWithHour(item.time))
        val mImageView = holder.getView<ImageView>(R.id.write_iv)
        val deleteView = holder.getView<ImageView>(R.id.trash_iv)
        deleteView.setOnClickListener {
            CapsViewModel.getInstance(activity).dispatch(CapsAction.DeleteAction(item))
        }
        holder.getView<View>(R.id.content_layout).setOnClickListener {
            // holder.adapterPosition is read at click time, not bind time, so it reflects any
            // moves made after binding.
            onWriteItemClickListener.onItemClick(this, it, holder.adapterPosition)
        }



        GlideUtil.loadPicture(
            mImageView,
            AssetPathUtil.getRealPath(item.writePath),
            10
        )

        holder.getView<SwipeRevealLayout>(R.id.swipe_layout)
            .setSwipeListener(swipeListener)
        // Keying by item id lets the open or closed state follow the item rather than the recycled
        // view holder.
        viewBinderHelper.bind(
            holder.getView<SwipeRevealLayout>(R.id.swipe_layout), item.id.toString()
        )

        if (!operationEnable) {
            viewBinderHelper.lockSwipe(item.id.toString())
        }
    }

    private fun setVideo(holder: BaseViewHolder, caps: Caps) {
        holder.setText(R.id.content_tv, caps.content)
        // videoLong is formatted as milliseconds in UTC so that no zone offset shifts it. For
        // example, 75000 shows "01:15". Minutes wrap at an hour, so 3675000 also shows "01:15".
        holder.setText(
            R.id.time_tv,
            SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(caps.videoLong)
        )
        holder.getView<View>(R.id.content_layout).setOnClickListener {
            onVoiceItemClickListener.onItemClick(this, it, holder.adapterPosition)
        }

        holder.getView<TextView>(R.id.date_tv).setText(DateUtil.getMonthAndDayWithHour(caps.time))
        val deleteView = holder.getView<ImageView>(R.id.trash_iv)
        deleteView.setOnClickListener {
            CapsViewModel.getInstance(context as FragmentActivity)
                .dispatch(CapsAction.DeleteAction(caps))
        }

        viewBinderHelper.bind(
            holder.getView<SwipeRevealLayout>(R.id.swipe_layout), caps.id.toString()
        )

        holder.getView<SwipeRevealLayout>(R.id.swipe_layout)
            .setSwipeListener(swipeListener)

        if (!operationEnable) { // 如果不支持滑动删除，那么锁住滑动
            viewBinderHelper.lockSwipe(caps.id.toString())
        }
    }

    // 展示图文Caps数据
    private fun setImageAndText(holder: BaseViewHolder, item: Caps) {
        viewBinderHelper.bind(
            holder.getView<SwipeRevealLayout>(R.id.swipe_layout), item.id.toString()
        )
        holder.getView<SwipeRevealLayout>(R.id.swipe_layout)
            .setSwipeListener(swipeListener)

        if (!operationEnable) { // 如果不支持滑动删除，那么锁住滑动
            viewBinderHelper.lockSwipe(item.id.toString())
        }

        holder.getView<View>(R.id.content_layout).setOnClickListener {
            onTextItemClickListener?.onItemClick(this, it, holder.adapterPosition)
        }
        holder.setText(R.id.content_tv, item.content)
        holder.setText(R.id.date_tv, DateUtil.getMonthAndDayWithHour(item.time))
        // The whole photo row is hidden when the item has no pictures.
        holder.setGone(R.id.photo_lin_layout, item.pictureList.isEmpty())

        val deleteView = holder.getView<ImageView>(R.id.trash_iv)
        deleteView.setOnClickListener {
            CapsViewModel.getInstance(activity).dispatch(CapsAction.DeleteAction(item))
        }

        //处理图片的加载
        val resetList = ArrayList<Int>()
        if (item.pictureList.isNotEmpty()) {
            resetList.add(R.id.image_left)
            resetList.add(R.id.image_center)
            resetList.add(R.id.image_right)
            // A recycled or rebound row may still show pictures of an earlier bind.
            resetList.forEach { holder.getView<ImageView>(it).visibility = View.INVISIBLE }
            for ((index, path) in item.pictureList.withIndex()) {
                val imageView = holder.getView<ImageView>(resetList[index])
                imageView.visibility = View.VISIBLE
                GlideUtil.loadPicture(
                    imageView,
                    path,
                    context.resources.getDimensionPixelSize(R.dimen.card_view_radius)
                )

                // Each picture reports its own path, which is captured per iteration.
                imageView.setOnClickListener {
                    onTextPhotoItemClickListener?.invoke(path)
                }

            }
        }
    }


    /**
     * Returns the same value as the delegate's getItemType, so both paths agree on the layout for
     * a position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return data[position].msgType
    }


    /**
     * Tracks only the most recent open or close event. Which row was closed is not checked.
     */
    private var swipeListener = object : SwipeRevealLayout.SimpleSwipeListener() {
        override fun onOpened(view: SwipeRevealLayout?) {
            super.onOpened(view)
            openSwipeRevealLayout = view
        }


        override fun onClosed(view: SwipeRevealLayout?) {
            super.onClosed(view)
            openSwipeRevealLayout = null
        }
    }


    // 用于处理左滑删除菜单
    private val viewBinderHelper = ViewBinderHelper().apply {
        // Opening one row closes any other row that is open, so at most one stays open.
        setOpenOnlyOne(true)
    }

    /**
     * Does nothing when no row is recorded as open.
     */
    override fun closeSwipe() {
        openSwipeRevealLayout?.close(false)
    }


}
