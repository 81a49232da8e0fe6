// Stand-in for the ad SDK's AdCOM ad message: its attributes, its display's markup and a native asset's disclaimer.
package com.explorestack.protobuf.adcom;

import java.util.List;

public final class Ad {

    private final List<CreativeAttribute> attrList;
    private final Display display;

    public Ad(List<CreativeAttribute> attrList, Display display) {
        this.attrList = attrList;
        this.display = display;
    }

    /**
     * Can return null, unlike a generated protobuf repeated-field getter, which gives an empty
     * list.
     */
    public List<CreativeAttribute> getAttrList() {
        return attrList;
    }

    public boolean hasDisplay() {
        return display != null;
    }

    /**
     * Gives null when no display was set, unlike a generated protobuf message, whose getter
     * returns the default instance.
     */
    public Display getDisplay() {
        return display;
    }

    public static final class Display {

        private final String adm;
        private final Native nativeAd;

        public Display(String adm, Native nativeAd) {
            this.adm = adm;
            this.nativeAd = nativeAd;
        }

        public String getAdm() {
            return adm;
        }

        public boolean hasNative() {
            return nativeAd != null;
        }

        public static final class Native {

            public Native() {
            }

            public static final class Asset {

                private final Disclaimer disclaimer;

                public Asset(Disclaimer disclaimer) {
                    this.disclaimer = disclaimer;
                }

                public boolean hasDisclaimer() {
                    return disclaimer != null;
                }

                public Disclaimer getDisclaimer() {
                    return disclaimer;
                }

                public static final class Disclaimer {

                    private final String text;
                    private final int percent;

                    public Disclaimer(String text, int percent) {
                        this.text = text;
                        this.percent = percent;
                    }

                    public String getText() {
                        return text;
                    }

                    public int getPercent() {
                        return percent;
                    }
                }
            }
        }
    }
}
