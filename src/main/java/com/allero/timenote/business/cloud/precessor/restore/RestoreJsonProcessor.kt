/*
 * Restores backup data by handing the chain and the four injected repositories to
 * RestoreUtil.restoreJson, ignoring any result that call returns.
 */
package com.allero.timenote.business.cloud.precessor.restore

import com.allero.repository.CapsRepository
import com.allero.repository.CardRepository
import com.allero.repository.CategoryRepository
import com.allero.repository.NoteRepository
import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.Processor

class RestoreJsonProcessor(
    var capsRepository: CapsRepository,
    var noteRepository: NoteRepository,
    var categoryRepository: CategoryRepository,
    var cardRepository: CardRepository
) : Processor {

    /**
     * Nothing here catches exceptions, so any failure inside RestoreUtil.restoreJson propagates to
     * whoever runs process.
     */
    override suspend fun process(chain: Chain) {
        RestoreUtil.restoreJson(
            chain,
            capsRepository,
            noteRepository,
            categoryRepository,
            cardRepository
        )
    }

}
