package com.misaza.supercleaner.newbase

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun AppCompatActivity.addFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
}

/** The toolbar becomes the action bar, and its Up arrow leaves the screen. */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener { finish() }
}

/** Null for an empty list. */
fun <T, R> List<T>.mapItems(transform: (T) -> R): List<R>? = if (isEmpty()) null else map(transform)

fun String.normalized() = trim().lowercase()

/** Bytes of a file, or of every file under a folder; 0 when it does not exist. */
fun File.totalSize(): Long = walkTopDown().filter { it.isFile }.sumOf { it.length() }

class LaunchBuilder {
    internal var context: CoroutineContext = EmptyCoroutineContext
    internal var block: suspend CoroutineScope.() -> Unit = {}
    internal var errorHandler: (Throwable) -> Unit = {}

    fun dispatcher(dispatcher: CoroutineDispatcher) {
        context = dispatcher
    }

    fun onLaunch(block: suspend CoroutineScope.() -> Unit) {
        this.block = block
    }

    fun onError(handler: (Throwable) -> Unit) {
        errorHandler = handler
    }
}

/** Launches the onLaunch block on the chosen dispatcher; a failure goes to onError. */
fun CoroutineScope.safeLaunch(init: LaunchBuilder.() -> Unit): Job {
    val builder = LaunchBuilder().apply(init)
    return launch(builder.context + CoroutineExceptionHandler { _, e -> builder.errorHandler(e) }, block = builder.block)
}
