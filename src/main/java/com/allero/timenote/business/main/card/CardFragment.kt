/*
 * Hosts three tab views that swap matching child fragments into fragment_container, plus a
 * floating button that opens CreateCardFragment as a dialog. onViewCreated gets the CardViewModel
 * for the host activity, wires the button and tabs, selects the all tab by default, starts
 * collecting view events and then dispatches LoadCardCountAction. typeViewList, fragmentList and
 * the index constants share one order, so a tab's position picks its fragment. hideSwipe uses that
 * shared order to close swiped rows in the visible child before the dialog opens or this fragment
 * is hidden.
 */
package com.allero.timenote.business.main.card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.bean.FragmentWrapInfo
import com.allero.timenote.business.main.card.action.CardAction
import com.allero.timenote.business.main.card.event.CardViewEvent
import com.allero.timenote.business.main.card.viewmodel.CardViewModel
import com.allero.timenote.databinding.FragmentCardBinding
import com.allero.timenote.widget.CardTypeView
import com.microsoft.appcenter.analytics.Analytics

class CardFragment : Fragment() {

    private lateinit var cardBinding: FragmentCardBinding

    lateinit var cardViewModel: CardViewModel

    companion object {
        const val ALL_INDEX = 0
        const val COUNTDOWN_INDEX = 1
        const val ACCUMULATIVE_INDEX = 2
        const val TAG = "CardFragment"
        const val DIALOG_TAG = "CreateCardFragment"
    }

    /**
     * Order must match ALL_INDEX, COUNTDOWN_INDEX and ACCUMULATIVE_INDEX; each child is built once
     * with this fragment and reused on every tab switch, and titles are read from NoteApp at
     * construction.
     */
    private val fragmentList: List<FragmentWrapInfo> = listOf(
        FragmentWrapInfo(
            CardTotalFragment(), NoteApp.instance.getString(R.string.all)
        ),
        FragmentWrapInfo(CardCountdownFragment(), NoteApp.instance.getString(R.string.countdown)),
        FragmentWrapInfo(
            CardAccumulativeFragment(),
            NoteApp.instance.getString(R.string.accumulative)
        )
    )

    /**
     * Filled in initTypeViewListener in the same order as fragmentList, so an index into one names
     * the same tab in the other.
     */
    private val typeViewList = mutableListOf<CardTypeView>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        cardBinding = FragmentCardBinding.inflate(inflater)
        return cardBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires the host activity to be an AppCompatActivity.
        cardViewModel = CardViewModel.getInstance(activity as AppCompatActivity)
        Log.d(TAG, "cardViewModel = $cardViewModel")
        cardBinding.floatingBtn.setOnClickListener {
            Analytics.trackEvent("click_add_card")
            hideSwipe()
            CreateCardFragment().show(childFragmentManager, DIALOG_TAG)
        }
        initTypeViewListener()
        initEvents()
        cardViewModel.dispatch(CardAction.LoadCardCountAction)
    }

    private fun initTypeViewListener() {

        // Adding order fixes each view's index, matching the constants and fragmentList.
        typeViewList.add(cardBinding.allTypeView)
        typeViewList.add(cardBinding.countdownTypeView)
        typeViewList.add(cardBinding.accumulativeTypeView)

        cardBinding.allTypeView.setOnClickListener {
            setSelectView(it as CardTypeView)
            setSelectFragment(ALL_INDEX)
        }

        cardBinding.countdownTypeView.setOnClickListener {
            setSelectView(it as CardTypeView)
            setSelectFragment(COUNTDOWN_INDEX)
        }


        cardBinding.accumulativeTypeView.setOnClickListener {
            setSelectView(it as CardTypeView)
            setSelectFragment(ACCUMULATIVE_INDEX)
        }
        // 初始化默认 all tab
        setSelectView(cardBinding.allTypeView)
        setSelectFragment(ALL_INDEX)

    }


    private fun setSelectFragment(position: Int) {
        // replace drops whichever child is in the container; commitAllowingStateLoss lets the
        // switch run even after state has been saved, in which case it may not be restored.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentList[position].fragment)
            .commitAllowingStateLoss()
    }

    private fun setSelectView(view: CardTypeView?) {
        typeViewList.forEach {
            // Exactly one view ends up selected when the argument is in the list; null deselects
            // all.
            it.isSelected = view == it
        }
        // The all tab's icon shows only while that tab is selected, so tapping countdown sets it
        // to GONE.
        val visible = if (view == typeViewList[ALL_INDEX]) View.VISIBLE else View.GONE
        typeViewList[ALL_INDEX].setVisibility(R.id.icon_iv, visible)
    }


    private fun initEvents() {
        // Collection is suspended while the lifecycle is below STARTED and resumes when it starts
        // again.
        lifecycleScope.launchWhenStarted {
            cardViewModel.viewEvents.collect {

                when (it) {

                    is CardViewEvent.LoadOrRefreshCardCountEvent -> {
                        // The count is only logged here.
                        Log.d(TAG, "count = ${it.count}")
                    }

                    is CardViewEvent.SetAddBtnVisibilityEvent -> {
                        val visible = if (it.isVisible) View.VISIBLE else View.GONE
                        cardBinding.floatingBtn.visibility = visible
                    }

                    else -> {}
                }
            }

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isAdded keeps hideSwipe from touching children when this fragment is not attached.
        if (hidden && isAdded) {
            hideSwipe()
        }
    }

    private fun hideSwipe() {
        for ((index, view) in typeViewList.withIndex()) {
            // Skips views that have no fragment at the same index, avoiding an out-of-bounds read.
            if (index >= fragmentList.size) {
                continue
            }
            // Only the selected tab's fragment that is resumed is touched; the cast requires every
            // child in fragmentList to be a CardSubCommonFragment.
            if (view.isSelected && fragmentList[index].fragment.isResumed) {
                (fragmentList[index].fragment as CardSubCommonFragment).adapter.closeSwipe()
            }
        }
    }
}
