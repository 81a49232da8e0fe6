package com.ironsource.mediationsdk.adunit.adapter.listener;

// Stand-in for ironSource's network init listener.
public interface NetworkInitializationListener {
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMessage);
}
