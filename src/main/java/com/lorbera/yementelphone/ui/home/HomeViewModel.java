package com.lorbera.yementelphone.ui.home;

import androidx.lifecycle.ViewModel;

/** The home tab's view model (the tab keeps its state in its views). */
public final class HomeViewModel extends ViewModel {
}
