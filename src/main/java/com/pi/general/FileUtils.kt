package com.pi.general

import android.content.Context

object FileUtils {

    /**
     * The whole asset as UTF-8 text.
     */
    fun readAssetFile(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
