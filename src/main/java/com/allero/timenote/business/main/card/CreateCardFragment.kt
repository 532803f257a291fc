/*
 * A bottom sheet that creates a new card or edits an existing one on two pages of a ViewPager2:
 * accumulative at index 0 and countdown at index 1. getInstance may place a Card in the arguments.
 * onViewCreated reads that card and rebuilds fragmentList so the page for the card's type receives
 * it. It then sets up the pager, the buttons and the title. The done button hands the work to
 * whichever page is showing, and fragmentList must be final before initViewPager because the
 * adapter looks pages up in it by position.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.allero.basework.util.AttrUtil
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.timenote.R
import com.allero.timenote.adapter.BaseFragmentAdapter
import com.allero.timenote.databinding.FragmentCreateCardBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment

class CreateCardFragment : BaseBottomSheetDialogFragment() {


    lateinit var createCardBinding: FragmentCreateCardBinding
    /**
     * These are the default pages for a new card, in the order AccumulativeIndex then
     * CountdownIndex. The list is rebuilt in onViewCreated when a card is passed in.
     */
    private val fragmentList = mutableListOf<CreateCardSubCommonFragment>(
        CreateCardAccumulativeFragment(),
        CreateCardCountdownFragment()
    )

    /**
     * This stays null in create mode and is set from the arguments in edit mode.
     */
    var card: Card? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        createCardBinding = FragmentCreateCardBinding.inflate(inflater)
        return createCardBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments exist only when getInstance received a non-null card, so a plain create leaves
        // card null.
        arguments?.getSerializable(CARD_KEY)?.also {
            card = it as Card

        }
        card?.run {
            // Clearing the list first keeps exactly two pages in the same index order, with the
            // card given only to the page matching its type.
            fragmentList.clear()
            // ACCUMULATIVE_TYPE is edited on the accumulative page, any other type on the
            // countdown page
            if (card!!.type == CardConst.ACCUMULATIVE_TYPE) {
                fragmentList.add(CreateCardAccumulativeFragment.getInstance(card))
                fragmentList.add(CreateCardCountdownFragment())
            } else {
                fragmentList.add(CreateCardAccumulativeFragment())
                fragmentList.add(CreateCardCountdownFragment.getInstance(card))

            }
        }


        initViewPager()
        initConfirmAndClose()
        // This runs after initViewPager so that setting currentItem acts on a pager that has its
        // adapter and page-change callback.
        modifyCard(card)
    }

    private fun initConfirmAndClose() {
        createCardBinding.closeIv.setOnClickListener { dismiss() }
        createCardBinding.doneIv.setOnClickListener {
            // The sheet stays open until the current page invokes this callback.
            fragmentList[createCardBinding.viewpager.currentItem].createOrUpdateCard {
                dismiss()
            }

        }
    }

    private fun modifyCard(card: Card?) {

        val txtStringRes = if (card == null) {
            R.string.add_card
        } else {
            R.string.modify_add
        }
        createCardBinding.appendTv.text = getString(txtStringRes)
        // A new card stops here and stays on the pager's current page.
        card ?: return

        // COUNTDOWN_TYPE opens on the countdown page and ACCUMULATIVE_TYPE on the accumulative
        // page. Any other type keeps the current page.
        when (card.type) {
            CardConst.COUNTDOWN_TYPE -> {
                createCardBinding.viewpager.currentItem = CountdownIndex

            }

            CardConst.ACCUMULATIVE_TYPE -> {
                createCardBinding.viewpager.currentItem = AccumulativeIndex
            }
        }

    }


    private fun initViewPager() {
        // Pages change only through the two tab labels or modifyCard, never by swiping.
        createCardBinding.viewpager.isUserInputEnabled = false
        createCardBinding.viewpager.adapter =
            BaseFragmentAdapter(this, 2) { fragmentList[it] }

        createCardBinding.accumulateTv.setOnClickListener {
            createCardBinding.viewpager.currentItem = AccumulativeIndex
        }
        createCardBinding.countdownTv.setOnClickListener {
            createCardBinding.viewpager.currentItem = CountdownIndex
        }



        createCardBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both colors are resolved from theme attributes each time a page is selected.
                val defaultColor = AttrUtil.getColor(requireActivity(), com.allero.theme.R.attr.text_high)
                val selectColor = AttrUtil.getColor(requireActivity(), com.allero.theme.R.attr.text_tab_select)
                // Position 0 highlights the accumulate label, and any other position highlights
                // the countdown label.
                if (position == AccumulativeIndex) {
                    createCardBinding.accumulateTv.setTextColor(selectColor)
                    createCardBinding.countdownTv.setTextColor(defaultColor)
                } else {
                    createCardBinding.accumulateTv.setTextColor(defaultColor)
                    createCardBinding.countdownTv.setTextColor(selectColor)

                }
            }
        })


    }


    companion object {
        const val CARD_KEY = "card"
        const val AccumulativeIndex = 0
        const val CountdownIndex = 1
        /**
         * With no card, the arguments stay null, which onViewCreated treats as create mode. With a
         * card, it is stored under CARD_KEY and the sheet opens in edit mode.
         */
        fun getInstance(card: Card? = null): CreateCardFragment {
            return CreateCardFragment().apply {
                if (card == null) {
                    return@apply
                }
                arguments = bundleOf()
                arguments!!.putSerializable(CARD_KEY, card)
            }
        }

        const val TAG = "CreateCardFragment"
    }
}
