package com.lorbera.yementelphone.ui.notifications;

import androidx.lifecycle.ViewModel;

/** The notifications tab's view model (the tab keeps its state in its views). */
public final class NotificationsViewModel extends ViewModel {
}
