package com.misaza.supercleaner.entity

import android.os.Parcel
import android.os.Parcelable
import com.misaza.supercleaner.newbase.totalSize
import java.io.File

/** A row of the garbage detail dialog: a file, or a group of files. */
interface ICacheGarbage : Parcelable

class FileCacheGarbage(val file: File, var safeDeleted: Boolean) : ICacheGarbage {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file.path)
        dest.writeInt(if (safeDeleted) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FileCacheGarbage> {
        override fun createFromParcel(source: Parcel) = FileCacheGarbage(File(source.readString()!!), source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<FileCacheGarbage>(size)
    }
}

class GroupCacheGarbage(val groupDescription: String, val fileSet: List<FileCacheGarbage>) : ICacheGarbage {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupDescription)
        dest.writeTypedList(fileSet)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GroupCacheGarbage> {
        override fun createFromParcel(source: Parcel) =
            GroupCacheGarbage(source.readString()!!, source.createTypedArrayList(FileCacheGarbage.CREATOR)!!)

        override fun newArray(size: Int) = arrayOfNulls<GroupCacheGarbage>(size)
    }
}

/** 0 when all of total are checked, 2 when none is (or there are none), 1 otherwise. */
fun selectedState(checked: Int, total: Int) = if (checked == 0) 2 else if (checked == total) 0 else 1

fun GroupCacheGarbage.selectedState() = selectedState(fileSet.count { it.safeDeleted }, fileSet.size)

fun GroupCacheGarbage.cacheSize() = fileSet.sumOf { it.file.totalSize() }

/** Clears every file of the group when all are checked; otherwise checks them all. */
fun GroupCacheGarbage.changeFileSetState() {
    val check = selectedState() != 0
    fileSet.forEach { it.safeDeleted = check }
}

/** The check state of a whole list of rows, by the same codes as selectedState. */
fun List<ICacheGarbage>.state(): Int {
    val states = map { if (it is GroupCacheGarbage) it.selectedState() else if ((it as FileCacheGarbage).safeDeleted) 0 else 2 }
    return if (states.all { it == 2 }) 2 else if (states.all { it == 0 }) 0 else 1
}
