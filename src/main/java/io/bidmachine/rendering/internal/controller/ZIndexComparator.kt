/*
 * Orders AdElementParams by the z-index in their element layout params.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.model.AdElementParams

class ZIndexComparator : Comparator<AdElementParams> {

    override fun compare(first: AdElementParams, second: AdElementParams): Int {
        // A z-index of 1 against 3 gives a negative result, so a sort runs from lowest to highest
        // z-index, and equal values compare as 0.
        return first.getElementLayoutParams().getZIndex().compareTo(second.getElementLayoutParams().getZIndex())
    }
}
