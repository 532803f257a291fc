package com.allero.timenote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allero.repository.NoteRepositoryManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens a database file of its own for the running test, as a fresh install would. */
fun openFreshDatabase() {
    NoteRepositoryManager::class.java.getDeclaredField("isInitial").apply { isAccessible = true }.setBoolean(null, false)
    NoteRepositoryManager.initRepo(ApplicationProvider.getApplicationContext())
}

/** Runs the main looper until the condition holds; fails after the timeout. */
fun idleUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
