// Stand-in for the ad SDK's ad form element: an ad form that animates.
package io.bidmachine.rendering.internal.adform

internal interface AdFormElement : AdformAnimator
