/*
 * Holds a single observable string for the dashboard, set to fixed text when the model is built.
 */
package com.lorbera.yementelphone.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    /**
     * The mutable holder is returned typed as LiveData, so callers can observe it but cannot set
     * it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
