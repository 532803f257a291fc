/*
 * A base fragment for creating or editing a card. It shows a title field, a start-time row and a
 * horizontal list of covers, then builds or updates a Card and dispatches a save action to the
 * view model. onViewCreated wires the image picker, the cover list, the time row and the style
 * row, and only then applies any Card passed in the arguments through modifyInfo, which switches
 * saving from insert to update. Covers are three built-in backgrounds plus at most one picked
 * image kept at index 0. The selected cover decides whether the card is internal or asset and
 * whether its theme is light or dark, and subclasses supply only the card type.
 */
package com.allero.timenote.business.main.card

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.allero.basework.util.ColorUtil
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.timenote.R
import com.allero.timenote.business.login.UserManager
import com.allero.timenote.business.main.card.action.CreateCardAction
import com.allero.timenote.business.main.card.adapter.CardCover
import com.allero.timenote.business.main.card.adapter.CardRes
import com.allero.timenote.business.main.card.adapter.CreateCardAdapter
import com.allero.timenote.business.main.card.viewmodel.CreateCardViewModel
import com.allero.timenote.databinding.FragmentCreateCardSubBinding
import com.allero.timenote.ext.getDividerItemDecoration
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.SelectSingleMediaHelper

abstract class CreateCardSubCommonFragment : Fragment() {
    companion object {
        const val TAG = "CreateCommonFragment"
    }

    /**
     * Stays null until modifyInfo accepts a loaded card or createOrUpdateCard builds one, and
     * later saves then change that same object.
     */
    var card: Card? = null

    lateinit var createCardSubBinding: FragmentCreateCardSubBinding

    private lateinit var createCardViewModel: CreateCardViewModel

    private lateinit var colorAdapter: CreateCardAdapter

    private var assetPath: String = ""

    /**
     * Becomes false once modifyInfo loads a card of matching type, and is passed to SaveCardAction
     * to pick between insert and update.
     */
    var isInsert: Boolean = true

    /**
     * Starts at the moment the fragment is created, is replaced by a picker result or a loaded
     * card's time, and is what refreshTime shows and the save stores.
     */
    var initTime = System.currentTimeMillis()

    // cover type INTERNAL: built-in background resource
    private val internalCardCover = listOf(
        CardCover(CardConst.INTERNAL, R.mipmap.ic_card_background1),
        CardCover(CardConst.INTERNAL, R.mipmap.ic_card_background2),
        CardCover(CardConst.INTERNAL, R.mipmap.ic_card_background3)
    )

    // cover type ASSET: image picked by the user
    var selectSingleMediaHelper = SelectSingleMediaHelper({
        assetPath = it
        // More than three covers means an earlier picked image already sits at index 0, so it is
        // dropped. For example, four entries become the three built-ins, and then the new image is
        // inserted at 0 and selected.
        if (colorAdapter.data.size > 3) {
            colorAdapter.data.removeAt(0)
        }
        colorAdapter.data.add(0, CardCover(CardConst.ASSET, localPath = assetPath))
        colorAdapter.selectPos = 0
        colorAdapter.notifyDataSetChanged()
    }, {})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        createCardSubBinding = FragmentCreateCardSubBinding.inflate(inflater)
        return createCardSubBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails if the host activity is not an AppCompatActivity.
        createCardViewModel = CreateCardViewModel.getInstance(activity as AppCompatActivity)
        Log.d(TAG, "cardViewModel = $createCardViewModel")
        // This runs before the click handler in initStyle, which is the only code here that calls
        // launchImage.
        selectSingleMediaHelper.registerAssetLauncher(this)
        // The adapter must exist before modifyInfo below, because setCardInfo reads and edits
        // colorAdapter.
        initColorRecyclerView()
        initTime()
        initStyle()
        refreshTime()
        val bundle = arguments
        if (bundle != null) {
            if (bundle.getSerializable(CreateCardFragment.CARD_KEY) != null) {
                val card = bundle.getSerializable(CreateCardFragment.CARD_KEY) as Card
                modifyInfo(card)
            }
        }

    }

    private fun initStyle() {
        createCardSubBinding.stylePreference.setOnClickListener {
            // Picking a custom image is gated, and when checkVipAndJump returns false the picker
            // is not launched.
            if (!UserManager.checkVipAndJump(requireActivity())) return@setOnClickListener
            selectSingleMediaHelper.launchImage()
        }
    }

    private fun initTime() {
        // One picker instance is reused on every click, and its arguments and callback are reset
        // each time.
        val selectTimeFragment = SelectTimeFragment()
        createCardSubBinding.startTimePreference.setOnClickListener {
            // The picker opens at the time the card has now.
            selectTimeFragment.arguments = bundleOf(SelectTimeFragment.TIME to initTime)
            selectTimeFragment.show(childFragmentManager, TAG)

            selectTimeFragment.onTimeResultCallback = object : OnTimeResultCallback {
                override fun onTimeResult(time: Long) {
                    initTime = time
                    refreshTime()
                }
            }
        }
    }

    /**
     * The type is used both for new cards and to ignore loaded cards of a different type.
     */
    abstract fun getCardType(): Int

    fun createOrUpdateCard(success: () -> Unit) {
        // With an empty title the method shows a toast and returns without saving or calling
        // success.
        if (TextUtils.isEmpty(createCardSubBinding.titleEt.text.toString())) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.card_name_cannot_null),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // After an image pick selectPos is 0, otherwise it is whatever item was tapped last.
        val currentCover = colorAdapter.data[colorAdapter.selectPos]
        val internal =
            if (currentCover.coverType == CardConst.INTERNAL) CardConst.INTERNAL else CardConst.ASSET
        if (card == null) {
            card = Card(
                createCardSubBinding.titleEt.text.toString(),
                getCardType(),
                time = initTime,
                isInternal = internal
            )
        } else {
            card!!.name = createCardSubBinding.titleEt.text.toString()
            card!!.time = initTime
            card!!.isInternal = internal
        }
        var isLight = false
        if (currentCover.coverType == CardConst.INTERNAL) {
            // This is the position of the chosen background within internalCardCover, for example
            // 1 for the second one. That index, not the resource id, is passed to
            // CardRes.getCardBg and stored as internalRes.
            val internal = internalCardCover.indexOfFirst {
                it.internal == (currentCover.internal)
            }
            val bitMap = Bitmap.createBitmap(
                BitmapFactory.decodeResource(resources, CardRes.getCardBg(internal))
            )
            isLight = ColorUtil.isBitmapLight(bitMap)
            card!!.internalRes = internal
        } else {
            // If the file cannot be decoded, decodeFile returns null, isLight stays false and the
            // card gets the dark style.
            val decoded = BitmapFactory.decodeFile(AssetPathUtil.getRealPath(currentCover.localPath))
            if (decoded != null) {
                isLight = ColorUtil.isBitmapLight(Bitmap.createBitmap(decoded))
            }
            card!!.assetRes = currentCover.localPath
        }


        card!!.theme = if (isLight) CardConst.LIGHT_STYLE else CardConst.DARK_STYLE
        createCardViewModel.dispatch(CreateCardAction.SaveCardAction(card!!, isInsert))
        // success runs right after dispatch returns.
        success.invoke()
    }

    fun refreshTime() {
        createCardSubBinding.startTimePreference.setRightText(
            DateUtil.timeStamp2DateStringWithWeek(
                this.initTime
            )
        )
    }

    fun modifyInfo(card: Card? = null) {
        Log.d(TAG, "initEvents card = $card")
        // A null card or one of another type is ignored, and the fragment stays in insert mode.
        if (card == null || card.type != getCardType()) {
            return
        }
        initTime = card.time
        this.card = card
        setCardInfo(card)
        isInsert = false

    }

    /**
     * set create page editText and color info with the card
     */
    private fun setCardInfo(card: Card): CreateCardAdapter {
        createCardSubBinding.titleEt.setText(card.name)
        createCardSubBinding.startTimePreference.setRightText(
            DateUtil.timeStamp2DateStringWithWeek(
                card.time
            )
        )
        if (card.isInternal == CardConst.INTERNAL) {
            // The stored index works as a position because the built-ins occupy positions 0 to 2
            // when no image has been added.
            colorAdapter.selectPos = card.internalRes
        } else {
            // The saved image goes in at index 0, giving four entries, which the pick handler
            // later treats as an existing image cover to replace.
            colorAdapter.data.add(
                0, CardCover(
                    CardConst.ASSET,
                    localPath = card.assetRes
                )
            )
        }
        colorAdapter.notifyDataSetChanged()
        return createCardSubBinding.recyclerview.adapter as CreateCardAdapter
    }


    private fun initColorRecyclerView() {
        colorAdapter = CreateCardAdapter(R.layout.item_crate_card_color, 0)
        createCardSubBinding.recyclerview.adapter = colorAdapter
        Log.d(TAG, "mutableList = $internalCardCover")
        // toMutableList gives the adapter its own copy, so inserts and removals never change
        // internalCardCover.
        colorAdapter.setNewInstance(internalCardCover.toMutableList())
        val dividerItemDecoration = requireActivity().getDividerItemDecoration(
            R.drawable.recyclerview_horizantol_divider, DividerItemDecoration.HORIZONTAL
        )
        createCardSubBinding.recyclerview.addItemDecoration(dividerItemDecoration)

        colorAdapter.setOnItemClickListener { _, _, position ->
            colorAdapter.selectPos = position
            colorAdapter.notifyDataSetChanged()
            assetPath = ""
        }

    }

}
