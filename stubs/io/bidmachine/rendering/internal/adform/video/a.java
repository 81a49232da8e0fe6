// Stand-in for the ad SDK's video ad form: each static accessor hands on to the form's own step of the same name.
package io.bidmachine.rendering.internal.adform.video;

import android.view.ViewGroup;

public interface a {

    void ቼ();

    void ਗ(Integer position);

    void స();

    void ݦ();

    void ׯ(Integer index);

    void Ⴡ();

    void ࠚ();

    void Ѡ(ViewGroup container);

    static void ቼ(a form) {
        form.ቼ();
    }

    static void ਗ(a form, Integer position) {
        form.ਗ(position);
    }

    static void స(a form) {
        form.స();
    }

    static void ݦ(a form) {
        form.ݦ();
    }

    static void ׯ(a form, Integer index) {
        form.ׯ(index);
    }

    static void Ⴡ(a form) {
        form.Ⴡ();
    }

    static void ࠚ(a form) {
        form.ࠚ();
    }

    static void Ѡ(a form, ViewGroup container) {
        form.Ѡ(container);
    }
}
