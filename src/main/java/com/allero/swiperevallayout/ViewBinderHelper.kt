package com.allero.swiperevallayout

/**
 * Keeps each recycled SwipeRevealLayout's open state under the id of the item bound to it.
 */
class ViewBinderHelper {
    private val openIds = HashSet<String>()
    private val lockedIds = HashSet<String>()
    private val layouts = HashMap<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    /** When true, opening one row closes every other row. */
    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        layouts.values.remove(swipeLayout)
        layouts[id] = swipeLayout
        swipeLayout.stateListener = null
        if (id in openIds) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.setLockDrag(id in lockedIds)
        swipeLayout.stateListener = { open ->
            if (open) {
                if (openOnlyOne) ArrayList(openIds).forEach { closeLayout(it) }
                openIds.add(id)
            } else {
                openIds.remove(id)
            }
        }
    }

    fun closeLayout(id: String) {
        openIds.remove(id)
        layouts[id]?.close(true)
    }

    fun lockSwipe(vararg ids: String) {
        lockedIds.addAll(ids)
        ids.forEach { layouts[it]?.setLockDrag(true) }
    }
}
