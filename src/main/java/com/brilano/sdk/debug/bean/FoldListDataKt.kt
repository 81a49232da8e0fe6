/*
 * Flattens fold sections into one JSON object keyed by each item's titleText, with its content as
 * the value; toDebuggerShareBean wraps that object's string form.
 */
@file:JvmName("FoldListDataKt")

package com.brilano.sdk.debug.bean

import org.json.JSONObject

/**
 * 调试页面分享文字信息
 */
fun List<FoldListData>.toJsonObject(): JSONObject {
    val objectJson = JSONObject()
    // Section titles are dropped, and a repeated titleText overwrites the earlier entry, so the
    // last one wins.
    this.forEach { foldListData ->
        foldListData.itemList.forEach { foldItem ->
            objectJson.put(foldItem.titleText, foldItem.content)
        }
    }
    return objectJson
}

fun List<FoldListData>.toDebuggerShareBean(): DebuggerShareBean {
    val objectJson = JSONObject()
    this.forEach { foldListData ->
        foldListData.itemList.forEach { foldItem ->
            objectJson.put(foldItem.titleText, foldItem.content)
        }
    }
    return DebuggerShareBean(jsonData = objectJson.toString())
}
