package com.sdsmdg.harjot.crollerTest;

/* Stand-in for the Croller library's change listener (round slider). */
public interface OnCrollerChangeListener {
    void onProgressChanged(int progress);

    void onTrackingStarted();

    void onTrackingStopped();
}
