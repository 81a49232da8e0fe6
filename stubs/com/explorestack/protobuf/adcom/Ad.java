// Stand-in for the ad SDK's AdCOM ad message: only a native asset's disclaimer.
package com.explorestack.protobuf.adcom;

public final class Ad {

    private Ad() {
    }

    public static final class Display {

        private Display() {
        }

        public static final class Native {

            private Native() {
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
