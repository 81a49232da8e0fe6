// Stand-in for the ad SDK's composite HTML measurer: several measurers as one.
package io.bidmachine.rendering.measurer;

import java.util.List;

public class CompositeHtmlMeasurer implements HtmlMeasurer {

    private final List<HtmlMeasurer> measurers;

    public CompositeHtmlMeasurer(List<HtmlMeasurer> measurers) {
        this.measurers = measurers;
    }

    public List<HtmlMeasurer> getMeasurers() {
        return measurers;
    }
}
