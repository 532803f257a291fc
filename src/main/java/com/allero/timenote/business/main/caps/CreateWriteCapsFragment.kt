/*
 * An empty bottom-sheet dialog fragment that adds nothing to its base class.
 */
package com.allero.timenote.business.main.caps

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CreateWriteCapsFragment : BottomSheetDialogFragment() {

}
