/*
 * FOLD_ARROW is the only title style.
 */
package com.brilano.sdk.debug.bean

enum class FoldTitleType {
    FOLD_ARROW
}
