// Stand-in for the ad SDK's HTML ad form: each static accessor hands on to the form's own step of the same name.
package io.bidmachine.rendering.internal.adform.html;

import android.view.ViewGroup;

public interface a {

    void ਗ(ViewGroup container);

    void ݦ();

    void щ();

    void ቼ();

    void ׯ();

    void ቮ();

    void స();

    void ࠚ();

    static void ਗ(a form, ViewGroup container) {
        form.ਗ(container);
    }

    static void ݦ(a form) {
        form.ݦ();
    }

    static void щ(a form) {
        form.щ();
    }

    static void ቼ(a form) {
        form.ቼ();
    }

    static void ׯ(a form) {
        form.ׯ();
    }

    static void ቮ(a form) {
        form.ቮ();
    }

    static void స(a form) {
        form.స();
    }

    static void ࠚ(a form) {
        form.ࠚ();
    }
}
