// Stand-in for the ad SDK's file helpers: delete, read, create a file and create nested folders.
package io.bidmachine.util.file

import java.io.File

fun File.deleteFile(): Boolean = runCatching { deleteRecursively() }.getOrDefault(false)

fun File.readSafely(): String? = runCatching { readText() }.getOrNull()

fun File.createFile(name: String): File = File(this, name).also { it.createNewFile() }

fun File.createSubDir(name: String): File? =
    File(this, name).takeIf { it.isDirectory || it.mkdirs() }
