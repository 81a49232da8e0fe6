/*
 * Binds AdViewListener to AdView and gives each callback declared here an empty default body, so
 * an implementer overrides only the load, show, click, visibility, privacy-sheet, viewability or
 * broken-creative events it needs.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.util.Error
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.viewabilitytracker.model.ActionEvent

internal interface SimpleAdViewListener : AdViewListener<AdView> {
    override fun onAdLoaded(ad: AdView) {}

    override fun onAdFailToLoad(ad: AdView, error: Error) {}

    override fun onAdExpired(ad: AdView) {}

    override fun onAdShown(ad: AdView) {}

    override fun onAdFailToShow(ad: AdView, error: Error) {}

    /**
     * The default ignores the SystemComponent and ClickData that come with a click.
     */
    override fun onAdClicked(ad: AdView, systemComponent: SystemComponent, clickData: ClickData) {}

    override fun onAdFinished(ad: AdView) {}

    override fun onAdAppeared(ad: AdView) {}

    override fun onAdDisappeared(ad: AdView) {}

    override fun onOpenPrivacySheet(ad: AdView, privacySheetParams: PrivacySheetParams) {}

    /**
     * The error is nullable, so a viewability event may arrive with or without a failure.
     */
    override fun onViewabilityEvent(ad: AdView, actionEvent: ActionEvent, error: Error?) {}

    override fun onBrokenCreativeEvent(
        ad: AdView,
        brokenCreativeEvent: BrokenCreativeEvent,
    ) {}
}
