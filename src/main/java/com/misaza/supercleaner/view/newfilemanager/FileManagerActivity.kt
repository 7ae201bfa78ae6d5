/*
 * Shows a folder's entries as a simple list, one line per entry giving its name and formatted
 * size, sorted by name. start puts the path into the intent under EXTRA_PATH, and initView reads
 * it back, sets it as the title and fills the list.
 */
package com.misaza.supercleaner.view.newfilemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.misaza.cleaner.R
import com.misaza.supercleaner.newbase.BaseActivity
import com.misaza.supercleaner.newbase.setupToolbar
import com.misaza.supercleaner.newbase.totalSize
import com.misaza.supercleaner.util.SizeFormatter
import java.io.File

/** Lists the files of a folder with their sizes; a file's path lists the file itself. */
class FileManagerActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_file_manager

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar(findViewById(R.id.file_manager_toolbar))
        // A missing extra becomes an empty string rather than null, so File is still built from a
        // string.
        val file = File(intent.getStringExtra(EXTRA_PATH).orEmpty())
        title = file.absolutePath
        // listFiles returns null for a plain file or an unreadable path, so the fallback shows
        // that one entry; each name is joined to its size with four spaces.
        val rows = (file.listFiles() ?: arrayOf(file)).sortedBy { it.name }.map { "${it.name}    ${SizeFormatter.formatSize(it.totalSize())}" }
        findViewById<ListView>(R.id.file_manager_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        private const val EXTRA_PATH = "path"

        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, FileManagerActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }
}
